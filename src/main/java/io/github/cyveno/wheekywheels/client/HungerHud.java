package io.github.cyveno.wheekywheels.client;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.jspecify.annotations.Nullable;

/**
 * Renders a guinea pig's hunger as a row of carrots above the hotbar, shown while driving it or
 * while looking at it with food in hand. Food in hand is previewed as blinking carrots, and the
 * row moves up when the air row is shown.
 */
public final class HungerHud {
    private static final Identifier EMPTY = WheekyWheels.id("hud/carrot_empty");
    private static final Identifier FULL = WheekyWheels.id("hud/carrot_full");
    private static final Identifier HALF = WheekyWheels.id("hud/carrot_half");

    /** Hunger at or below which the row trembles. */
    private static final int STARVING = 20;

    /** Carrots in the row. */
    public static final int CARROTS = 10;

    /** Hunger a half carrot holds, halves rounded up like the food row. */
    private static final int HUNGER_PER_HALF = 5;

    /**
     * GUI pixels from the bottom edge and the screen centre; 91 is half the 182-pixel hotbar, so
     * the row ends where the hotbar ends.
     */
    private static final int ROW_FROM_BOTTOM = 49;
    private static final int RIGHT_EDGE = 91;
    private static final int AIR_ROW_RISE = 10;
    /**
     * One mount row is reserved only when Better Mount HUD is loaded, otherwise none.
     */
    private static final int MOUNT_ROWS_RAISED = FabricLoader.getInstance().isModLoaded("bettermounthud") ? 1 : 0;
    private static final int MOUNT_ROW_RISE = 10;

    private static final float BLINK_MIDDLE = 0.5F;
    private static final float BLINK_SWING = 0.3F;
    private static final float BLINK_SPEED = 0.4F;

    private static final RandomSource RANDOM = RandomSource.create();

    private HungerHud() {}

    /** Half carrots a fill occupies, as the HUD draws them. */
    public static int halves(int filled) {
        // Rounds up, so any leftover hunger shows as a half carrot: 12 hunger gives 2.4, so 3
        // halves, one and a half carrots; 0 gives 0.
        return Mth.ceil(filled / (float) HUNGER_PER_HALF);
    }

    public static void init() {
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.MOUNT_HEALTH,
                WheekyWheels.id("hunger"),
                HungerHud::render
        );
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        if (player == null) {
            return;
        }

        // The preview uses whichever hand's food fills more.
        int carried = Math.max(
                GuineaPigEntity.hungerFilledBy(player.getMainHandItem()),
                GuineaPigEntity.hungerFilledBy(player.getOffhandItem())
        );
        GuineaPigEntity guineaPig = shownGuineaPig(client, player, carried);
        if (guineaPig == null) {
            return;
        }

        int xRight = graphics.guiWidth() / 2 + RIGHT_EDGE;
        int y = graphics.guiHeight() - ROW_FROM_BOTTOM;

        // Only in game modes that can hurt the player.
        if (player.getVehicle() == guineaPig && client.gameMode.canHurtPlayer()) {
            // With Better Mount HUD loaded, make room for the mount row it draws while riding.
            y -= MOUNT_ROWS_RAISED * MOUNT_ROW_RISE;
        }
        if (player.isEyeInFluid(FluidTags.WATER) || player.getAirSupply() < player.getMaxAirSupply()) {
            y -= AIR_ROW_RISE;
        }

        int filled = guineaPig.getHunger();
        int halves = halves(filled);
        // Capped at the row's 20 halves: 90 hunger plus 30 carried gives 24 halves, drawn as 20.
        int wouldFill = Math.min(CARROTS * 2, halves(filled + carried));
        float ticks = player.tickCount + deltaTracker.getGameTimeDeltaPartialTick(false);
        // Alpha swings between 0.2 and 0.8.
        float blink = BLINK_MIDDLE + BLINK_SWING * Mth.sin(ticks * BLINK_SPEED);
        // Trembles every (halves * 3 + 1)th tick, so an emptier row shakes more often; the +1
        // keeps the divisor above zero at 0 halves.
        boolean trembling = filled <= STARVING && player.tickCount % ((halves * 3) + 1) == 0;

        // Seeding from the tick count keeps the offsets the same in every frame of one tick, so
        // carrots jump once per tick rather than every frame.
        RANDOM.setSeed(player.tickCount * 312871L);

        for (int i = 0; i < CARROTS; i++) {
            // Laid right to left, 8 pixels apart; the 9-pixel sprites overlap by one.
            int x = xRight - i * 8 - 9;
            // Vertical jitter of -1, 0 or 1 pixel.
            int yo = trembling ? y + RANDOM.nextInt(3) - 1 : y;
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, EMPTY, x, yo, 9, 9);
            drawCarrot(graphics, i, wouldFill, x, yo, blink);
            // Drawn after the preview so only the part the food would add blinks.
            drawCarrot(graphics, i, halves, x, yo, 1.0F);
        }
    }

    /**
     * The pig the row is about: the one being ridden, if it is driven, or otherwise the one under the
     * crosshair while the player holds food that would fill it.
     */
    private static @Nullable GuineaPigEntity shownGuineaPig(Minecraft client, LocalPlayer player, int carried) {
        if (player.getVehicle() instanceof GuineaPigEntity guineaPig) {
            // Riding a pig that isn't driven shows no row, not even for a pig under the crosshair.
            return guineaPig.isDriven() ? guineaPig : null;
        }
        return carried > 0 && client.crosshairPickEntity instanceof GuineaPigEntity crosshairGuineaPig
                ? crosshairGuineaPig : null;
    }

    /**
     * One carrot at the given alpha: full if the fill covers both halves, half if it ends in this
     * carrot, nothing otherwise. The row draws the fill with the held food at the blink's alpha first,
     * then the current fill at full alpha over it.
     */
    private static void drawCarrot(GuiGraphicsExtractor graphics, int i, int halves, int x, int y, float alpha) {
        // Carrot i covers halves 2i+1 and 2i+2: with 3 halves, carrot 0 is full and carrot 1 half.
        if (i * 2 + 1 < halves) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, FULL, x, y, 9, 9, alpha);
        } else if (i * 2 + 1 == halves) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HALF, x, y, 9, 9, alpha);
        }
    }
}
