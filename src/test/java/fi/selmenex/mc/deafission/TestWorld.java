package fi.selmenex.mc.deafission;

import com.gregtechceu.gtceu.common.data.GTMachines;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.gregtechceu.gtceu.common.machine.multiblock.part.FluidHatchPartMachine;

import fi.selmenex.mc.deafission.common.data.FissionMachines;
import fi.selmenex.mc.deafission.common.data.machine.hb.HbHeatPortMachine;
import fi.selmenex.mc.deafission.common.data.machine.hb.HbMachine;
import fi.selmenex.mc.deafission.common.data.machine.hb.HeatHatchMachine;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModLoader;

/// The mod as the host loads it once, and a world as the example builds it: a heat battery over four iron blocks
/// (capacity 400 HU/°, up to 500°) with a steam input hatch, an output hatch and a heat port facing east, and a heat
/// hatch facing the port.
public final class TestWorld {

    /**
     * Loaded once and static, so config changes and component maps set by one test are seen by the
     * next.
     */
    public static final ModLoader HOST = ModLoader.load(FissionMod.class);

    public final Level level = new Level(HOST.recipes);
    public final FluidHatchPartMachine input = (FluidHatchPartMachine) GTMachines.FLUID_IMPORT_HATCH.place(level, new BlockPos(1, 0, 0));
    public final FluidHatchPartMachine output = (FluidHatchPartMachine) GTMachines.FLUID_EXPORT_HATCH.place(level, new BlockPos(2, 0, 0));
    public final HbHeatPortMachine port = (HbHeatPortMachine) FissionMachines.HEAT_PORT.place(level, new BlockPos(3, 0, 0));
    public final HeatHatchMachine hatch = (HeatHatchMachine) FissionMachines.HEAT_HATCH.place(level, new BlockPos(4, 0, 0));
    public final HbMachine battery;

    /**
     * The steam amount goes into the input hatch's tank 0; 0 leaves the battery with nothing to
     * import.
     */
    public TestWorld(int steam) {
        // The port faces east toward the hatch at x = 4, and the hatch faces west back at it.
        // Turning either one breaks the link (see HeatHatchTest).
        port.setFrontFacing(Direction.EAST);
        hatch.setFrontFacing(Direction.WEST);
        input.tank.setFluidInTank(0, new FluidStack(GTMaterials.Steam.getFluid(), steam));
        battery = formBattery(0, input.getPos(), output.getPos(), port.getPos());
    }

    /// Forms a battery at z over its own four iron blocks, taking the given parts.
    public HbMachine formBattery(int z, BlockPos... parts) {
        // The controller sits at (0, 0, z) with its four blocks at y = -1, x = 0..3. A given part,
        // such as the port, may be passed to several batteries.
        HbMachine hb = (HbMachine) FissionMachines.HEAT_BATTERY.place(level, new BlockPos(0, 0, z));
        Set<BlockPos> blocks = new HashSet<>(List.of(parts));
        blocks.add(hb.getPos());
        for (int x = 0; x < 4; x++) {
            BlockPos pos = new BlockPos(x, -1, z);
            level.m_46597_(pos, Blocks.f_50075_.m_49966_());
            blocks.add(pos);
        }
        // The structure is formed from the given positions directly, with no pattern check.
        hb.formStructure(blocks);
        return hb;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            level.tick();
    }
}
