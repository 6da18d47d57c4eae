// Stand-in for JEI's plugin.
package mezz.jei.api;

public interface IModPlugin {
    net.minecraft.resources.Identifier getPluginUid();

    void registerRecipes(mezz.jei.api.registration.IRecipeRegistration registration);
}
