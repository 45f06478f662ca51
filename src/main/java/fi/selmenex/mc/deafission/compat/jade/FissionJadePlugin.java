/*
 * Registers one BatteryDataProvider with Jade twice: on the common side as the data provider for
 * every GT machine block entity, and on the client as the tooltip component for GT machine blocks.
 */
package fi.selmenex.mc.deafission.compat.jade;

import com.gregtechceu.gtceu.api.block.MetaMachineBlock;
import com.gregtechceu.gtceu.api.blockentity.MetaMachineBlockEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class FissionJadePlugin implements IWailaPlugin {

    private static final BatteryDataProvider BATTERY = new BatteryDataProvider();

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(BATTERY, MetaMachineBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(BATTERY, MetaMachineBlock.class);
    }
}
