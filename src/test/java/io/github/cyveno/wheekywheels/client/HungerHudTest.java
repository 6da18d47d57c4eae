package io.github.cyveno.wheekywheels.client;

import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Sprite;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The carrot row drawn through the HUD registry; test resources load a fabric.mod.json "bettermounthud". */
class HungerHudTest {
    final Minecraft mc = Minecraft.getInstance();
    final ClientLevel level = new ClientLevel();
    final GuineaPigEntity pig = TestGame.guineaPig(level, 0, 2);
    final LocalPlayer player = new LocalPlayer(level);

    HungerHudTest() {
        mc.level = level;
        mc.player = player;
        mc.crosshairPickEntity = null;
        mc.gameMode.survival = false;
        pig.setHunger(45);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CARROT));
    }

    void drive() {
        pig.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(WheekyWheelsItems.CAR_KIT));
        pig.tame(player);
        player.startRiding(pig);
    }

    /** One HUD frame on a 320x240 GUI: the hotbar ends at 160 + 91. */
    List<Sprite> draw() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        HudElementRegistry.render(graphics, new DeltaTracker(0));
        return graphics.sprites();
    }

    static List<Sprite> of(List<Sprite> sprites, String sprite, boolean opaque) {
        return sprites.stream().filter(s -> s.id().getPath().equals("hud/carrot_" + sprite) && (s.alpha() == 1) == opaque).toList();
    }

    @Test
    void drivenRowShowsHungerAndBlinkingPreview() {
        drive();
        List<Sprite> empty = of(draw(), "empty", true);
        assertEquals(10, empty.size());
        assertEquals(242, empty.get(0).x());
        assertEquals(170, empty.get(9).x());
        assertTrue(empty.stream().allMatch(s -> s.y() == 240 - 49 && s.width() == 9));
        assertEquals(4, of(draw(), "full", true).size());
        assertEquals(1, of(draw(), "half", true).size());
        // 45 + 25 hunger is 14 halves: seven full carrots blink, over a period of about 16 ticks.
        float min = 1, max = 0;
        for (player.tickCount = 0; player.tickCount < 16; player.tickCount++) {
            List<Sprite> preview = of(draw(), "full", false);
            assertEquals(7, preview.size());
            min = Math.min(min, preview.get(0).alpha());
            max = Math.max(max, preview.get(0).alpha());
        }
        assertEquals(0.2, min, 0.01);
        assertEquals(0.8, max, 0.01);
    }

    @Test
    void rowRisesOverAirAndMountRows() {
        drive();
        player.setAirSupply(100);
        assertEquals(181, of(draw(), "empty", true).get(0).y());
        mc.gameMode.survival = true;
        assertEquals(171, of(draw(), "empty", true).get(0).y());
    }

    boolean trembles(int hunger) {
        pig.setHunger(hunger);
        boolean moved = false;
        for (player.tickCount = 0; player.tickCount < 30; player.tickCount++) {
            moved |= of(draw(), "empty", true).stream().anyMatch(s -> s.y() != 191);
        }
        return moved;
    }

    @Test
    void rowTremblesOnlyWhenStarving() {
        drive();
        assertFalse(trembles(21));
        assertTrue(trembles(20));
    }

    @Test
    void rowOnlyForDrivenPigOrLookedAtPigWithFood() {
        mc.crosshairPickEntity = pig;
        assertEquals(10, of(draw(), "empty", true).size());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertTrue(draw().isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CARROT));
        // Ridden without the car kit: not driven, so no row even with the pig in sight.
        player.startRiding(pig);
        assertTrue(draw().isEmpty());
    }
}
