// Stand-in for JEI's recipe registration: the info entries JEI shows.
package mezz.jei.api.registration;

import java.util.List;
import net.minecraft.network.chat.Component;

public class IRecipeRegistration extends java.util.ArrayList<IRecipeRegistration.Info> {
    public void addIngredientInfo(Object ingredient, Class<?> type, Component... lines) {
        add(new Info(ingredient, List.of(lines)));
    }

    public record Info(Object ingredient, List<Component> lines) {}
}
