// Stand-in for GT's MachineTrait: attaches itself to its machine.
package com.gregtechceu.gtceu.api.machine.trait;

import com.gregtechceu.gtceu.api.machine.MetaMachine;

public abstract class MachineTrait {

    protected final MetaMachine machine;

    protected MachineTrait(MetaMachine machine) {
        this.machine = machine;
        machine.getTraits().add(this);
    }
}
