/*
 * Draws the guinea pig menu's background as one centred sprite; the constructor hands the menu,
 * the player's inventory and the title straight to AbstractContainerScreen, which does the rest of
 * the drawing.
 */
package io.github.cyveno.wheekywheels.client;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/** The guinea pig's menu screen, titled with its name. */
public class GuineaPigScreen extends AbstractContainerScreen<GuineaPigMenu> {
    /**
     * A GUI sprite id in the mod's namespace, which the world test reads back as
     * wheekywheels:container/guinea_pig.
     */
    private static final Identifier BACKGROUND = WheekyWheels.id("container/guinea_pig");

    public GuineaPigScreen(GuineaPigMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Integer division centres it: on a 320 by 240 GUI the corner lands at (72, 37), and on a 176
     * by 166 one at (0, 0).
     */
    @Override
    protected void renderBg(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
        // The 176 by 166 background, centred on the screen.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, BACKGROUND,
                (graphics.guiWidth() - 176) / 2, (graphics.guiHeight() - 166) / 2, 176, 166);
    }
}
