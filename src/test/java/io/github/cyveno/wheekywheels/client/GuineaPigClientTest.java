package io.github.cyveno.wheekywheels.client;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.CAR_KIT;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EquipmentSlot.SADDLE;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.client.entity.GuineaPigRenderer;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Jobs 13, 14, 23: exhaust, hunger row (with "bettermounthud" loaded) and the renderer's kitted pig. */
class GuineaPigClientTest {
    static final String BLINK = "animation.guinea_pig.blink";
    final ServerPlayer player = player();
    final GuineaPigEntity pig = kittedGuineaPig(player, 3.5, 0.5);
    final Minecraft client = client(null);
    final Set<Object> seen = new HashSet<>();
    final List<Integer> puffs = new ArrayList<>();
    final GuineaPigRenderer renderer = (GuineaPigRenderer) EntityRendererRegistry.get(pig.getType())
        .create(new EntityRendererProvider.Context());

    /** Draws a frame; what the controller plays ("" while waiting, null when stopped). */
    String play(String controller) {
        renderer.render(pig, 0);
        return pig.getAnimatableInstanceCache().getController(controller).getCurrentAnimationName();
    }

    void assertMoves(String animation, double speed) {
        assertEquals("animation.guinea_pig." + animation, play("movement"));
        assertEquals(speed, pig.getAnimatableInstanceCache().getController("movement").getAnimationSpeed(), 1e-4);
    }

    void walk(float speed) {
        pig.walkAnimation.update(speed, 1);
        pig.walkAnimation.update(speed, 1);
    }

    /** Ticks the client level, noting the tick each new puff appears on. */
    void puff(int ticks) {
        while (ticks-- > 0) {
            client.level.tick();
            client.level.particles.stream().filter(seen::add).forEach(p -> puffs.add((int) client.level.getDayTime()));
        }
    }

    /** The hunger row's carrots of a kind, opaque or blinking, in one frame on a 320x240 GUI. */
    static List<GuiGraphicsExtractor.Sprite> draw(String kind, boolean opaque) {
        var graphics = new GuiGraphicsExtractor(320, 240);
        HudElementRegistry.render(graphics, new DeltaTracker(0));
        return graphics.sprites().stream()
            .filter(s -> s.id().getPath().equals("hud/carrot_" + kind) && (s.alpha() == 1) == opaque).toList();
    }

    @Test
    void drivenGuineaPigPuffsBehindAtItsPace() {
        var level = client.level;
        var driver = client.player;
        var driven = kittedGuineaPig(driver, 0.5, 0.5);
        driver.startRiding(driven);
        // Standing: a puff at once about 0.85 behind, which moves and ends within its lifetime;
        // then one every 30 ticks.
        puff(1);
        var start = level.particles.getFirst().getPos();
        assertEquals(0.85, driven.getZ() - start.z, 0.1);
        puff(1);
        assertNotEquals(start, level.particles.getFirst().getPos());
        puff(27);
        assertTrue(level.particles.isEmpty());
        puff(31);
        // None in water; every 3 ticks sprinting, 6 cruising; none unridden.
        var pos = driven.blockPosition();
        level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        puff(30);
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        driver.zza = 1;
        driver.setSprinting(true);
        puff(9);
        driver.setSprinting(false);
        puff(12);
        driver.stopRiding();
        puff(30);
        assertEquals(List.of(1, 31, 91, 94, 97, 100, 106), puffs);
    }

    @Test
    void rowForDrivenPigOrPigInSightWithFood() {
        var driver = client.player;
        var shown = guineaPig(client.level, 0, 2);
        client.gameMode.survival = false;
        client.crosshairPickEntity = shown;
        shown.setHunger(45);
        assertTrue(draw("empty", true).isEmpty()); // no food in hand
        driver.setItemInHand(MAIN_HAND, new ItemStack(Items.CARROT));
        // Right to left from the hotbar's end at 160 + 91, 49 over the bottom: ten empty, four
        // full, one half; 45 + 25 hunger is 14 halves, so seven full carrots blink.
        var empty = draw("empty", true);
        assertEquals(List.of(10, 242, 170, 4, 1, 7), List.of(empty.size(), empty.get(0).x(), empty.get(9).x(),
            draw("full", true).size(), draw("half", true).size(), draw("full", false).size()));
        assertTrue(empty.stream().allMatch(s -> s.y() == 191 && s.width() == 9));
        // The blink swings from 0.2 to 0.8 over about 16 ticks.
        var blink = new DoubleSummaryStatistics();
        for (driver.tickCount = 0; driver.tickCount < 16; driver.tickCount++) blink.accept(draw("full", false).get(0).alpha());
        assertEquals(0.2, blink.getMin(), 0.01);
        assertEquals(0.8, blink.getMax(), 0.01);
        // Ridden without the car kit: not driven, so no row even with food and the pig in sight.
        driver.startRiding(shown);
        assertTrue(draw("empty", true).isEmpty());
        // Driven, over the air row, then over the mount row in a mode that can hurt the player.
        shown.setItemSlot(SADDLE, new ItemStack(CAR_KIT));
        driver.setAirSupply(100);
        assertEquals(181, draw("empty", true).get(0).y());
        client.gameMode.survival = true;
        assertEquals(171, draw("empty", true).get(0).y());
        // On tick 0 a row at 20 hunger or less trembles: its carrots leave one line.
        driver.tickCount = 0;
        for (int hunger : new int[] {21, 20}) {
            shown.setHunger(hunger);
            assertEquals(hunger > 20, draw("empty", true).stream().map(s -> s.y()).distinct().count() == 1);
        }
    }

    @Test
    void drawsTheVariantTheAgeTheCarKitAndTheLook() {
        pig.setVariant(GuineaPigEntity.Variant.TRICOLOR);
        var bones = renderer.render(pig, 0).bones();
        assertFalse(bones.get("car_body").isHidden() || bones.get("steering_wheel").isHidden());
        pig.setItemSlot(SADDLE, ItemStack.EMPTY);
        var adult = renderer.render(pig, 0);
        bones = adult.bones();
        assertEquals(List.of("wheekywheels:textures/entity/guinea_pig/tricolor.png", "wheekywheels:entity/guinea_pig", true, true, false),
            List.of("" + adult.textureId(), "" + adult.modelId(), bones.get("car_body").isHidden(), bones.get("steering_wheel").isHidden(), bones.get("head").isHidden()));
        assertArrayEquals(new float[] {1, 1}, adult.scale());
        pig.setBaby(true);
        var baby = renderer.render(pig, 0);
        assertEquals("wheekywheels:entity/baby_guinea_pig", "" + baby.modelId());
        assertArrayEquals(new float[] {0.75F, 0.75F}, baby.scale());
        for (var variant : GuineaPigEntity.Variant.values()) {
            pig.setVariant(variant);
            assertNotNull(getClass().getResource("/assets/wheekywheels/" + renderer.render(pig, 0).textureId().getPath()));
        }
        // Looking 90 degrees aside and 60 up, the head turns at most 40 and 25 degrees; resting, not at all.
        pig.yBodyRot = 10;
        pig.yHeadRot = 100;
        pig.setXRot(-60);
        for (boolean resting : new boolean[] {false, true}) {
            pig.setResting(resting);
            var head = renderer.render(pig, 0).bones().get("head");
            assertEquals(resting ? 0 : Math.toRadians(-40), head.getRotY(), 1e-5);
            assertEquals(resting ? 0 : Math.toRadians(25), head.getRotX(), 1e-5);
        }
    }

    @Test
    void movementAndVoiceFollowThePigsStateAndTriggers() {
        walk(0.5F);
        pig.popcorn();
        pig.honk();
        assertMoves("popcorn", 1);
        assertEquals("animation.guinea_pig.wheek", play("voice"));
        // A wheek lasts 0.5 s, 10 ticks; the hop 0.8 s, 16 ticks.
        pig.tickCount += 11;
        assertNull(play("voice"));
        pig.tickCount += 4;
        assertMoves("popcorn", 1);
        pig.tickCount += 2;
        assertMoves("walk", 1.25);
        walk(0);
        assertMoves("idle", 1);
        pig.raiseAlarm(pig.position().add(4, 0, 0));
        assertEquals("animation.guinea_pig.alarm_freeze", play("voice"));
        tick(pig.level(), 11);
        walk(0.5F);
        assertMoves("run", 1);
        pig.setResting(true);
        assertMoves("sleep", 1);
        pig.setResting(false);
        player.startRiding(pig);
        // Drive speed is the distance moved since the last tick, times 6.
        pig.zo = pig.getZ();
        pig.xo = pig.getX() - 0.1;
        assertMoves("drive", 0.6);
        pig.xo = pig.getX();
        assertMoves("drive_idle", 1);
    }

    @Test
    void blinksEveryThreeToSixSecondsButNotWhileResting() {
        for (int blink = 0; blink < 5; blink++) {
            int waited = 0;
            for (; !BLINK.equals(play("blink")); waited++) pig.tickCount++;
            assertTrue(waited >= 60 && waited <= 120, "waited " + waited);
            while (BLINK.equals(play("blink"))) pig.tickCount++;
        }
        pig.setResting(true);
        for (int tick = 0; tick < 150; tick++, pig.tickCount++) assertNotEquals(BLINK, play("blink"));
    }
}
