// Stand-in for the game's model templates: a template is its parent model.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public final class ModelTemplates {
    public static final Identifier FLAT_ITEM = Identifier.withDefaultNamespace("item/generated");
}
