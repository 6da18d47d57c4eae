// Stand-in for the game's built-in render pipelines, of which the GUI draws with one.
package net.minecraft.client.renderer;

public interface RenderPipelines {
    RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");

    record RenderPipeline(String name) {}
}
