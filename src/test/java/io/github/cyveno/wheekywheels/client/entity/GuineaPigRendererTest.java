package io.github.cyveno.wheekywheels.client.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.geckolib.renderer.base.RenderPassInfo;

import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Job 23: the guinea pig drawn by the renderer the client start registers. */
class GuineaPigRendererTest {
    private static final String BLINK = "animation.guinea_pig.blink";
    private final ServerPlayer player = TestGame.player();
    private final GuineaPigEntity pig = TestGame.tamedGuineaPig(player, 3.5, 0.5);
    private final GuineaPigRenderer renderer = (GuineaPigRenderer) EntityRendererRegistry
            .get(WheekyWheelsEntities.GUINEA_PIG).create(new EntityRendererProvider.Context());

    private RenderPassInfo<LivingEntityRenderState> frame() {
        return renderer.render(pig, 0.0F);
    }

    /** Draws a frame; what the controller plays ("" while waiting, null when stopped). */
    private String play(String controller) {
        frame();
        return pig.getAnimatableInstanceCache().getController(controller).getCurrentAnimationName();
    }

    private void assertMoves(String animation, double speed) {
        assertEquals("animation.guinea_pig." + animation, play("movement"));
        assertEquals(speed, pig.getAnimatableInstanceCache().getController("movement").getAnimationSpeed(), 1e-4);
    }

    /** Legs moving at {@code speed}, the same this tick and the last. */
    private void walk(float speed) {
        pig.walkAnimation.update(speed, 1.0F);
        pig.walkAnimation.update(speed, 1.0F);
    }

    private void saddle() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(WheekyWheelsItems.CAR_KIT));
        player.interactOn(pig, InteractionHand.MAIN_HAND);
    }

    @Test
    void drawsTheVariantAndTheAge() {
        pig.setVariant(GuineaPigEntity.Variant.TRICOLOR);
        var adult = frame();
        assertEquals("wheekywheels:textures/entity/guinea_pig/tricolor.png", adult.textureId().toString());
        assertEquals("wheekywheels:entity/guinea_pig", adult.modelId().toString());
        assertArrayEquals(new float[] {1, 1}, adult.scale());
        pig.setBaby(true);
        var baby = frame();
        assertEquals("wheekywheels:entity/baby_guinea_pig", baby.modelId().toString());
        assertArrayEquals(new float[] {0.75F, 0.75F}, baby.scale());
        for (GuineaPigEntity.Variant variant : GuineaPigEntity.Variant.values()) {
            pig.setVariant(variant);
            String texture = frame().textureId().getPath();
            assertNotNull(getClass().getResource("/assets/wheekywheels/" + texture), texture);
        }
    }

    @Test
    void carBonesShowOnlyWithTheKit() {
        var bare = frame().bones();
        assertTrue(bare.get("car_body").isHidden() && bare.get("steering_wheel").isHidden());
        assertFalse(bare.get("head").isHidden());
        saddle();
        var kitted = frame().bones();
        assertFalse(kitted.get("car_body").isHidden() || kitted.get("steering_wheel").isHidden());
    }

    @Test
    void headTurnsTowardTheLookWithinLimitsButNotWhileResting() {
        pig.yBodyRot = 10;
        float[][] lookAndTurn = {{40, 20, -30, -20}, {100, -60, -40, 25}, {-80, 90, 40, -25}};
        for (float[] c : lookAndTurn) {
            pig.yHeadRot = c[0];
            pig.setXRot(c[1]);
            var head = frame().bones().get("head");
            assertEquals(c[2] * Mth.DEG_TO_RAD, head.getRotY(), 1e-5);
            assertEquals(c[3] * Mth.DEG_TO_RAD, head.getRotX(), 1e-5);
        }
        pig.setResting(true);
        var head = frame().bones().get("head");
        assertTrue(head.getRotY() == 0 && head.getRotX() == 0);
    }

    @Test
    void movementFollowsThePigsState() {
        assertMoves("idle", 1);
        walk(0.5F);
        assertMoves("walk", 1.25);
        walk(1.0F);
        assertMoves("walk", 2.0);
        walk(0.02F);
        assertMoves("walk", 0.6);
        pig.raiseAlarm(pig.position().add(4, 0, 0));
        TestGame.tick(pig.level(), 11);
        assertTrue(pig.isFleeing());
        walk(0.5F);
        assertMoves("run", 1);
        pig.setResting(true);
        assertMoves("sleep", 1);
        pig.setResting(false);
        saddle();
        player.startRiding(pig);
        // Drive speed is the distance moved since the last tick: times 6, within 0.5 and 3.
        double[][] movedAndSpeed = {{0.1, 0.6}, {0.05, 0.5}, {1.0, 3.0}};
        for (double[] c : movedAndSpeed) {
            pig.xo = pig.getX() - c[0];
            pig.zo = pig.getZ();
            assertMoves("drive", c[1]);
        }
        pig.xo = pig.getX();
        assertMoves("drive_idle", 1);
    }

    @Test
    void popcornPlaysToItsEndBeforeWalking() {
        walk(0.5F);
        pig.popcorn();
        assertMoves("popcorn", 1);
        pig.tickCount += 15;
        assertMoves("popcorn", 1);
        // The hop lasts 0.8 s, 16 ticks.
        pig.tickCount += 2;
        assertMoves("walk", 1.25);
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

    @Test
    void serverVoiceTriggersPlayOnTheVoiceController() {
        assertEquals(null, play("voice"));
        pig.honk();
        assertEquals("animation.guinea_pig.wheek", play("voice"));
        // A wheek lasts 0.5 s, 10 ticks.
        pig.tickCount += 11;
        assertEquals(null, play("voice"));
        pig.playIdleMotion("eat");
        assertEquals("animation.guinea_pig.eat", play("voice"));
        pig.raiseAlarm(pig.position().add(4, 0, 0));
        assertEquals("animation.guinea_pig.alarm_freeze", play("voice"));
    }
}
