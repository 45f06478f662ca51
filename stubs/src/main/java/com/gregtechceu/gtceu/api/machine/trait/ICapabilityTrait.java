// Stand-in for GT's ICapabilityTrait.
package com.gregtechceu.gtceu.api.machine.trait;

import com.gregtechceu.gtceu.api.capability.recipe.IO;

public interface ICapabilityTrait {

    IO getCapabilityIO();
}
