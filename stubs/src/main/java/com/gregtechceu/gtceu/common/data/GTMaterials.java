// Stand-in for GT's GTMaterials: the materials the mod names.
package com.gregtechceu.gtceu.common.data;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;

public class GTMaterials {

    public static final Material Steam = new Material();
    public static final Material DistilledWater = new Material();
}
