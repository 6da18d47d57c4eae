// Stand-in for the game's GUI drawing context: a screen of a given GUI size that records each
// sprite drawn on it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.resources.Identifier;

import java.util.ArrayList;
import java.util.List;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<Sprite> sprites) {
    public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
        this(guiWidth, guiHeight, new ArrayList<>());
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        blitSprite(pipeline, sprite, x, y, width, height, 1.0F);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, float alpha) {
        sprites.add(new Sprite(sprite, x, y, width, height, alpha));
    }

    public record Sprite(Identifier id, int x, int y, int width, int height, float alpha) {}
}
