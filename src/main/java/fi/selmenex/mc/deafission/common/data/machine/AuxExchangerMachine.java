/*
 * Implements a multiblock machine that relies entirely on GregTech's workable multiblock behaviour
 * and adds the fancy UI and machine life interfaces with no logic of its own. Its only overrides
 * supply its field holder and keep the player's inventory out of its UI.
 */
package fi.selmenex.mc.deafission.common.data.machine;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.feature.IFancyUIMachine;
import com.gregtechceu.gtceu.api.machine.feature.IMachineLife;
import com.gregtechceu.gtceu.api.machine.multiblock.WorkableMultiblockMachine;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class AuxExchangerMachine extends WorkableMultiblockMachine implements IFancyUIMachine, IMachineLife {

    /**
     * This holder is chained to the parent's holder, so the parent's synced and saved fields stay
     * managed. A subclass that adds managed fields would need its own holder built on this one.
     */
    protected static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(AuxExchangerMachine.class, WorkableMultiblockMachine.MANAGED_FIELD_HOLDER);

    /**
     * Returning this class's holder makes field management cover this class together with its
     * parent chain.
     */
    @Override
    public @NotNull ManagedFieldHolder getFieldHolder() {
        return MANAGED_FIELD_HOLDER;
    }

    public AuxExchangerMachine(IMachineBlockEntity holder) {
        super(holder);
    }

    /**
     * Returning false keeps the player's inventory slots out of this machine's fancy UI.
     */
    @Override
    public boolean hasPlayerInventory() {
        return false;
    }
}
