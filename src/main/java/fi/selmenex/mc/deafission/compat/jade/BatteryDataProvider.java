/*
 * Shows a GregTech heat battery's state in Jade block tooltips. On the server, appendServerData
 * finds an HbMachine inside a meta machine block entity, reads its metrics and writes rounded
 * numbers into the tag under fixed keys. On the client, appendTooltip reads those same keys back
 * and adds four translated lines for temperature, stored energy, capacity and hatch load, so both
 * halves must agree on the key names.
 */
package fi.selmenex.mc.deafission.compat.jade;

import com.gregtechceu.gtceu.api.blockentity.MetaMachineBlockEntity;

import fi.selmenex.mc.deafission.api.HeatBatteryMetrics;
import fi.selmenex.mc.deafission.common.data.machine.hb.HbMachine;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public class BatteryDataProvider implements IServerDataProvider<BlockAccessor>, IBlockComponentProvider {

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();
        // Blocks that are not heat batteries get no battery keys written, so this gate stops any
        // lines from being added for them.
        if (!data.m_128441_("BatteryHeat")) {
            return;
        }
        int heat = data.m_128451_("BatteryHeat");
        int heatMax = data.m_128451_("BatteryHeatMax");
        tooltip.add(Component.m_237110_("deafission.overlay.hb_temp", heat, heatMax));

        long energy = data.m_128454_("BatteryHu");
        tooltip.add(Component.m_237110_("deafission.overlay.hb_energy", energy));
        long cap = data.m_128454_("BatteryCap");
        tooltip.add(Component.m_237110_("deafission.overlay.hb_capacity", cap));

        byte loadIn = data.m_128445_("LoadIn");
        byte loadOut = data.m_128445_("LoadOut");
        tooltip.add(Component.m_237110_("deafission.overlay.hb_load", loadIn, loadOut));
    }

    @Override
    public ResourceLocation getUid() {
        // One id covers both the server data and the tooltip halves of this provider.
        return ResourceLocation.fromNamespaceAndPath("deafission", "battery");
    }

    @Override
    public void appendServerData(CompoundTag tag, BlockAccessor accessor) {
        if (!(accessor.getBlockEntity() instanceof MetaMachineBlockEntity be)) {
            return;
        }
        // Any other machine leaves the tag unchanged.
        if (!(be.getMetaMachine() instanceof HbMachine battery)) {
            return;
        }
        HeatBatteryMetrics m = battery.getApi().getMetrics();
        // With no metrics available, nothing is written.
        if (m == null) {
            return;
        }

        // Temperatures are rounded to the nearest whole number, so 299.6 shows as 300.
        tag.m_128405_("BatteryHeat", (int) Math.round(m.Heat().temp()));
        tag.m_128405_("BatteryHeatMax", (int) Math.round(m.Heat().tempMax()));
        // Energy is floored, so 1234.9 shows as 1234.
        tag.m_128356_("BatteryHu", (long) Math.floor(m.Heat().energy()));
        tag.m_128356_("BatteryCap", Math.round(m.Heat().capacity()));
        // Fluid hatch fill levels as percentages
        tag.m_128344_("LoadIn", (byte) Math.round(m.FluidImportIn() / m.FluidImportInMax() * 100.0));
        tag.m_128344_("LoadOut", (byte) Math.round(m.FluidExportIn() / m.FluidExportInMax() * 100.0));
    }
}
