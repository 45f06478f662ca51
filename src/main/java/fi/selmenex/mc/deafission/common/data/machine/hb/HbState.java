/*
 * Holds an energy and a temperature, saved to and loaded from an NBT tag under the same two keys,
 * which both methods must keep matching.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import net.minecraft.nbt.CompoundTag;

public class HbState
{
    public double Energy;
    public double Temperature;

    public void save(final CompoundTag tag)
    {
        tag.m_128347_("Energy", Energy);
        tag.m_128347_("Temperature", Temperature);
    }

    public void load(final CompoundTag tag)
    {
        Energy = tag.m_128459_("Energy");
        Temperature = tag.m_128459_("Temperature");
    }
}
