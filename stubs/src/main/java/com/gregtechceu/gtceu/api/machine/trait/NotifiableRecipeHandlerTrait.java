// Stand-in for GT's NotifiableRecipeHandlerTrait: a recipe handler whose listeners are told of changes.
package com.gregtechceu.gtceu.api.machine.trait;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;

import java.util.ArrayList;
import java.util.List;

public abstract class NotifiableRecipeHandlerTrait<T> extends MachineTrait {

    private final List<Runnable> listeners = new ArrayList<>();

    protected NotifiableRecipeHandlerTrait(MetaMachine machine) {
        super(machine);
    }

    public abstract List<T> handleRecipeInner(IO io, GTRecipe recipe, List<T> left, boolean simulate);

    public abstract List<Object> getContents();

    public abstract double getTotalContentAmount();

    public abstract RecipeCapability<T> getCapability();

    public abstract IO getHandlerIO();

    /**
     * Returns nothing here, so a listener cannot be removed; GTCEu returns a subscription that
     * removes it.
     */
    public void addChangedListener(Runnable listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        listeners.forEach(Runnable::run);
    }
}
