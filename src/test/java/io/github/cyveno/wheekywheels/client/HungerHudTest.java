package io.github.cyveno.wheekywheels.client;

import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.CAR_KIT;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** Job 14 through the HUD pass; test resources load a fabric.mod.json "bettermounthud". */
class HungerHudTest {
    final Minecraft mc = Minecraft.getInstance();
    final ClientLevel level = new ClientLevel();
    final GuineaPigEntity pig = TestGame.guineaPig(level, 0, 2);
    final LocalPlayer player = mc.player = new LocalPlayer(level);

    /** The carrots of a kind, opaque or blinking, in one frame on a 320x240 GUI. */
    List<GuiGraphicsExtractor.Sprite> draw(String kind, boolean opaque) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        HudElementRegistry.render(graphics, new DeltaTracker(0));
        return graphics.sprites().stream()
            .filter(s -> s.id().getPath().equals("hud/carrot_" + kind) && (s.alpha() == 1) == opaque).toList();
    }

    long rowHeights() {
        return draw("empty", true).stream().map(s -> s.y()).distinct().count();
    }

    @Test
    void rowForDrivenPigOrPigInSightWithFood() {
        mc.gameMode.survival = false;
        mc.crosshairPickEntity = pig;
        pig.setHunger(45);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.CARROT));
        // Right to left from the hotbar's end at 160 + 91, 49 over the bottom.
        var empty = draw("empty", true);
        assertEquals(10, empty.size());
        assertEquals(242, empty.get(0).x());
        assertEquals(170, empty.get(9).x());
        assertTrue(empty.stream().allMatch(s -> s.y() == 191 && s.width() == 9));
        assertEquals(4, draw("full", true).size());
        assertEquals(1, draw("half", true).size());
        // 45 + 25 hunger is 14 halves: seven full carrots blink, over a period of about 16 ticks.
        assertEquals(7, draw("full", false).size());
        var blink = new DoubleSummaryStatistics();
        for (player.tickCount = 0; player.tickCount < 16; player.tickCount++) blink.accept(draw("full", false).get(0).alpha());
        assertEquals(0.2, blink.getMin(), 0.01);
        assertEquals(0.8, blink.getMax(), 0.01);
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertTrue(draw("empty", true).isEmpty());
        // Ridden without the car kit: not driven, so no row even with food and the pig in sight.
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.CARROT));
        player.startRiding(pig);
        assertTrue(draw("empty", true).isEmpty());
        // Driven, over the air row, then over the mount row in a mode that can hurt the player.
        pig.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(CAR_KIT));
        pig.tame(player);
        player.setAirSupply(100);
        assertEquals(181, draw("empty", true).get(0).y());
        mc.gameMode.survival = true;
        assertEquals(171, draw("empty", true).get(0).y());
        // On tick 0 a row at 20 hunger or less trembles: its carrots leave one line.
        player.tickCount = 0;
        pig.setHunger(21);
        assertEquals(1, rowHeights());
        pig.setHunger(20);
        assertTrue(rowHeights() > 1);
    }
}
