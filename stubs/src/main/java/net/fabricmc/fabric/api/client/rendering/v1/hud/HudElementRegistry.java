// Stand-in for Fabric API's HUD element registry and the game's HUD pass that draws the elements
// in order, each added element right after its anchor.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HudElementRegistry {
    private static final List<Identifier> ORDER = new ArrayList<>(VanillaHudElements.ORDER);
    /** Only added elements draw; the game's own draw nothing here. */
    private static final Map<Identifier, HudElement> ELEMENTS = new HashMap<>();

    public static void attachElementAfter(Identifier anchor, Identifier id, HudElement element) {
        int at = ORDER.indexOf(anchor);
        if (at < 0) throw new IllegalArgumentException("No HUD element " + anchor);
        ORDER.add(at + 1, id);
        ELEMENTS.put(id, element);
    }

    /** One frame of the HUD, as the game's Gui draws it. */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (Identifier id : ORDER) {
            HudElement element = ELEMENTS.get(id);
            if (element != null) element.render(graphics, deltaTracker);
        }
    }
}
