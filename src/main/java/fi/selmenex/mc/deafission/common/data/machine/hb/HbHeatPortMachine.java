/*
 * Multiblock part that acts as a heat port: it reports the heat of each controller it belongs to
 * that is an HbMachine, and prompts every NotifiableHeatHandler trait on the machine it faces to
 * notify its listeners. getHeat reads each controller's heat through its HbApi. notifyHeat without
 * arguments targets the current front facing. A rotation notifies the machines on both the old and
 * the new side.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.multiblock.part.MultiblockPartMachine;
import com.gregtechceu.gtceu.api.machine.trait.MachineTrait;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

import fi.selmenex.mc.deafission.api.IBatteryHeatPort;

import java.util.List;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
public class HbHeatPortMachine extends MultiblockPartMachine implements IBatteryHeatPort
{
    //region Init

    protected static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(
            MultiblockPartMachine.class,
            MultiblockPartMachine.MANAGED_FIELD_HOLDER);

    /**
     * The holder is chained to MultiblockPartMachine's, so the parent's synced fields stay
     * managed. This class declares no managed fields of its own.
     */
    @Override
    public ManagedFieldHolder getFieldHolder()
    {
        return MANAGED_FIELD_HOLDER;
    }

    public HbHeatPortMachine(final IMachineBlockEntity holder)
    {
        super(holder);
    }

    //endregion

    //region IBatteryHeatPort

    @Override
    @SuppressWarnings("NullableProblems")
    public List<@Nullable HeatAndController> getHeat()
    {
        // Controllers that are not HbMachine map to null and are filtered out. The list therefore
        // keeps controllers order, holds one entry per HbMachine controller, and is empty when
        // there are none.
        return controllers.stream()
                .map(c -> {
                    if (!(c instanceof HbMachine hb)) return null;
                    final HbApi api = hb.getApi();

                    return new HeatAndController(api.getHeat(), hb);
                })
                .filter(Objects::nonNull)
                .toList();
    }

    @Override
    public void onRotated(final Direction oldFacing, final Direction newFacing)
    {
        super.onRotated(oldFacing, newFacing);

        // Notify both old and new directions
        notifyHeat(oldFacing);
        notifyHeat(newFacing);
    }

    @Override
    public void notifyHeat()
    {
        // Only the machine on the current front side is notified. Other neighbours are notified
        // only by onRotated.
        notifyHeat(getFrontFacing());
    }

    private void notifyHeat(final Direction d)
    {
        final BlockPos otherPos = getPos().m_121945_(d);
        // requireNonNull throws when the holder has no level instead of skipping the notification.
        final MetaMachine otherMeta = MetaMachine.getMachine(Objects.requireNonNull(holder.level()), otherPos);
        // There is no machine at that position, so there is nothing to notify.
        if (otherMeta == null) return;

        for (final MachineTrait trait : otherMeta.getTraits()) {
            // Every NotifiableHeatHandler trait on the neighbour is notified, not only the first.
            // Traits of other types are skipped.
            if (!(trait instanceof NotifiableHeatHandler hh)) continue;
            hh.notifyListeners();
        }
    }

    //endregion
}
