// Stand-in for EMI's registry: the recipes shown.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiInfoRecipe;

public class EmiRegistry extends java.util.ArrayList<EmiInfoRecipe> {
    public void addRecipe(EmiInfoRecipe recipe) { add(recipe); }
}
