// Stand-in for EMI's info recipe: text shown on the stacks.
package dev.emi.emi.api.recipe;

import java.util.List;

public record EmiInfoRecipe(List<?> stacks, List<?> text, net.minecraft.resources.Identifier id) {}
