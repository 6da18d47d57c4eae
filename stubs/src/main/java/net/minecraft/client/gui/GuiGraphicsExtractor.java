// Stand-in for the game's GUI drawing context: a screen of a GUI size that records each sprite drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.RenderPipelines.RenderPipeline;
import net.minecraft.resources.Identifier;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<Sprite> sprites) {
    public GuiGraphicsExtractor(int guiWidth, int guiHeight) { this(guiWidth, guiHeight, new ArrayList<>()); }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        blitSprite(pipeline, sprite, x, y, width, height, 1.0F);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, float alpha) {
        sprites.add(new Sprite(sprite, x, y, width, height, alpha));
    }

    public record Sprite(Identifier id, int x, int y, int width, int height, float alpha) {}
}
