// Stand-in for GT's Material: a material with its fluid.
package com.gregtechceu.gtceu.api.data.chemical.material;

import net.minecraft.world.level.material.Fluid;

public class Material {

    private final Fluid fluid = new Fluid();

    public Fluid getFluid() {
        return fluid;
    }
}
