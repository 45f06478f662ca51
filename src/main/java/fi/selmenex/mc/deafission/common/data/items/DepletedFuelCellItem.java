/*
 * Implements a depleted fuel cell item that stores an average heat value as an integer in its NBT.
 * When the static flag allows, its tooltip shows that value or a "none" line. getAvgHeat reads the
 * value, and setAvgHeatAccu writes or removes it. register creates the item entry through the
 * mod's registrate.
 */
package fi.selmenex.mc.deafission.common.data.items;

import com.tterrag.registrate.util.entry.ItemEntry;

import fi.selmenex.mc.deafission.FissionMod;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class DepletedFuelCellItem extends Item {

    /**
     * This global switch is read on every tooltip call, so setting it to false hides the heat line
     * on all depleted cells at once.
     */
    public static boolean showAvgHeatTooltip = true;

    public static final String nbtTagAvgHeat = "avgHeat";

    public DepletedFuelCellItem() {
        // Sets uncommon rarity, a limit of one item per stack, and no repair.
        super(new Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1).setNoRepair());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {

        if (showAvgHeatTooltip) {

            // A null result means no stored value, which selects the "none" tooltip line below.
            Integer heat = getAvgHeat(stack);

            if (heat != null)
                tooltip.add(Component.m_237110_("tooltip.deafission.fuelcell.avgheat", heat));
            else
                tooltip.add(Component.m_237115_("tooltip.deafission.fuelcell.avgheat_none"));
        }
    }

    @Nullable
    public Integer getAvgHeat(ItemStack stack) {

        // Returns null when the stack has no tag, or when the key is missing or not numeric. A
        // numeric value of another type is read back as an int.
        CompoundTag tag = stack.m_41783_();
        // 99 matches any numeric tag type
        return tag != null ? tag.m_128425_(nbtTagAvgHeat, 99) ?
                tag.m_128451_(nbtTagAvgHeat) : null : null;
    }

    /**
     * A null value removes the key instead of storing it. The removal runs only when the stack
     * already has a tag, so clearing a value never creates an empty tag.
     */
    public void setAvgHeatAccu(ItemStack stack, @Nullable Integer value) {

        if (value != null)
            stack.m_41784_().m_128405_(nbtTagAvgHeat, value);
        else if (stack.m_41782_())
            stack.m_41783_().m_128473_(nbtTagAvgHeat);
    }

    public static ItemEntry<DepletedFuelCellItem> register(String id) {
        // Each call registers a new item entry under the given id.
        return FissionMod.GR.item(id, p -> new DepletedFuelCellItem()).register();
    }
}
