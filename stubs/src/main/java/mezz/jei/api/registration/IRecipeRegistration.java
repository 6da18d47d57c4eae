// Stand-in for JEI's recipe registration: info lines by ingredient.
package mezz.jei.api.registration;

import java.util.List;
import net.minecraft.network.chat.Component;

public class IRecipeRegistration extends java.util.HashMap<Object, List<Component>> {
    public void addIngredientInfo(Object ingredient, Class<?> type, Component... lines) { put(ingredient, List.of(lines)); }
}
