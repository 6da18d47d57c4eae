// Stand-in for Fabric API's HUD registry and the game's HUD pass: added elements draw in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new ArrayList<>();

    public static void attachElementAfter(Identifier anchor, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
        ELEMENTS.add(element);
    }

    /** One frame of the HUD. */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ELEMENTS.forEach(element -> element.accept(graphics, deltaTracker));
    }
}
