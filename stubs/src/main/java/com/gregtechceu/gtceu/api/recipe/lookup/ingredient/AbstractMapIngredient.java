// Stand-in for GT's AbstractMapIngredient: a recipe lookup key.
package com.gregtechceu.gtceu.api.recipe.lookup.ingredient;

public abstract class AbstractMapIngredient {

    protected abstract int hash();

    @Override
    public final int hashCode() {
        return hash();
    }

    @Override
    public abstract boolean equals(Object obj);
}
