// Stand-in for Fabric API's HUD registry and the game's HUD pass: the elements in order, each
// added one right after its anchor; the game's own draw nothing here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> ORDER = new ArrayList<>(List.of(VanillaHudElements.MOUNT_HEALTH));
    private static final Map<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new HashMap<>();

    public static void attachElementAfter(Identifier anchor, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
        ORDER.add(ORDER.indexOf(anchor) + 1, id);
        ELEMENTS.put(id, element);
    }

    /** One frame of the HUD. */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ORDER.forEach(id -> ELEMENTS.getOrDefault(id, (g, d) -> {}).accept(graphics, deltaTracker));
    }
}
