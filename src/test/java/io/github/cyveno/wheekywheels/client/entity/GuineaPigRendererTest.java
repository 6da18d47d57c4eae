package io.github.cyveno.wheekywheels.client.entity;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Job 23: the guinea pig drawn by the renderer the client start registers. */
class GuineaPigRendererTest {
    private static final String BLINK = "animation.guinea_pig.blink";
    private final ServerPlayer player = player();
    private final GuineaPigEntity pig = tamedGuineaPig(player, 3.5, 0.5);
    private final GuineaPigRenderer renderer = (GuineaPigRenderer) EntityRendererRegistry
            .get(WheekyWheelsEntities.GUINEA_PIG).create(new EntityRendererProvider.Context());

    /** Draws a frame; what the controller plays ("" while waiting, null when stopped). */
    private String play(String controller) {
        renderer.render(pig, 0);
        return pig.getAnimatableInstanceCache().getController(controller).getCurrentAnimationName();
    }

    private void assertMoves(String animation, double speed) {
        assertEquals("animation.guinea_pig." + animation, play("movement"));
        assertEquals(speed, pig.getAnimatableInstanceCache().getController("movement").getAnimationSpeed(), 1e-4);
    }

    private void walk(float speed) {
        pig.walkAnimation.update(speed, 1);
        pig.walkAnimation.update(speed, 1);
    }

    private void saddle() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(WheekyWheelsItems.CAR_KIT));
        player.interactOn(pig, InteractionHand.MAIN_HAND);
    }

    @Test
    void drawsTheVariantTheAgeTheCarKitAndTheLook() {
        pig.setVariant(GuineaPigEntity.Variant.TRICOLOR);
        var adult = renderer.render(pig, 0);
        assertEquals("wheekywheels:textures/entity/guinea_pig/tricolor.png", adult.textureId().toString());
        assertEquals("wheekywheels:entity/guinea_pig", adult.modelId().toString());
        assertArrayEquals(new float[] {1, 1}, adult.scale());
        var bones = adult.bones();
        assertTrue(bones.get("car_body").isHidden() && bones.get("steering_wheel").isHidden() && !bones.get("head").isHidden());
        saddle();
        bones = renderer.render(pig, 0).bones();
        assertFalse(bones.get("car_body").isHidden() || bones.get("steering_wheel").isHidden());
        pig.setBaby(true);
        var baby = renderer.render(pig, 0);
        assertEquals("wheekywheels:entity/baby_guinea_pig", baby.modelId().toString());
        assertArrayEquals(new float[] {0.75F, 0.75F}, baby.scale());
        for (var variant : GuineaPigEntity.Variant.values()) {
            pig.setVariant(variant);
            assertNotNull(getClass().getResource("/assets/wheekywheels/" + renderer.render(pig, 0).textureId().getPath()));
        }
        // Look yaw and pitch, then the head's turn: as looked, then clamped to 40 and 25 degrees.
        pig.yBodyRot = 10;
        for (float[] c : new float[][] {{40, 20, -30, -20}, {100, -60, -40, 25}}) {
            pig.yHeadRot = c[0];
            pig.setXRot(c[1]);
            var head = renderer.render(pig, 0).bones().get("head");
            assertEquals(c[2] * Mth.DEG_TO_RAD, head.getRotY(), 1e-5);
            assertEquals(c[3] * Mth.DEG_TO_RAD, head.getRotX(), 1e-5);
        }
        pig.setResting(true);
        var head = renderer.render(pig, 0).bones().get("head");
        assertTrue(head.getRotY() == 0 && head.getRotX() == 0);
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
        saddle();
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
