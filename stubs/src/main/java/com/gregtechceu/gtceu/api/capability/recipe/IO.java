// Stand-in for GT's IO.
package com.gregtechceu.gtceu.api.capability.recipe;

public enum IO {
    IN, OUT, BOTH, NONE;

    public boolean support(IO io) {
        return io == this || (this == BOTH && io != NONE);
    }
}
