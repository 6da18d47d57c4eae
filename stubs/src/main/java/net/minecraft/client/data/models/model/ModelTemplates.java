// Stand-in for the game's model templates: a template is its parent.
package net.minecraft.client.data.models.model;

public interface ModelTemplates {
    net.minecraft.resources.Identifier FLAT_ITEM = net.minecraft.resources.Identifier.withDefaultNamespace("item/generated");
}
