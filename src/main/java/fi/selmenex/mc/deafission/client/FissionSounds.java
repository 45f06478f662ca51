/*
 * Holds the fission loop sound entry, which is built through FissionMod.GR when the class loads.
 */
package fi.selmenex.mc.deafission.client;

import com.gregtechceu.gtceu.api.sound.SoundEntry;

import fi.selmenex.mc.deafission.FissionMod;

public class FissionSounds {

    public static final SoundEntry FISSION_LOOP = FissionMod.GR.sound(FissionMod.id("fission_loop"))
            .build();

    /**
     * Calling this loads the class, which builds the static entry above.
     */
    public static void init() { }
}
