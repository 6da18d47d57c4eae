package io.github.cyveno.wheekywheels.entity;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsSounds.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EntitySpawnReason.COMMAND;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animation.RawAnimation;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Jobs 15 to 21. A ridden (unsaddled) pig neither strolls nor naps; yaw 90 faces west, -90 east. */
public class GuineaPigBehaviourTest {
    private final ServerPlayer player = player();
    private final ServerLevel level = player.level();

    /** The controller's last animation, cleared so the next one shows. */
    public static String anim(GuineaPigEntity pig, String controller) {
        var c = pig.getAnimatableInstanceCache().getController(controller);
        var last = "" + c.getCurrentRawAnimation();
        c.setAnimation(RawAnimation.begin());
        return last;
    }

    /** The feedback of the player's command. */
    public static String run(ServerPlayer player, String line) {
        player.level().getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
        return player.messages.getLast().getString();
    }

    private void ticks(int n) { tick(level, n); }

    private long sounds(SoundEvent sound) { return level.sounds.stream().filter(s -> s.event() == sound).count(); }

    private GuineaPigEntity ridden(double x) {
        var pig = guineaPig(level, x, 0.5);
        new ServerPlayer(level).startRiding(pig);
        return pig;
    }

    private void until(BooleanSupplier done) {
        for (int t = 0; !done.getAsBoolean(); t++, level.tick()) assertTrue(t < 12000);
    }

    @Test
    void threatInSightOrAHitAlarmsHerdToFreezeThenFlee() {
        var pig = ridden(0.5);
        var near = ridden(11.5);
        var far = ridden(16.5); // no standoff with near
        var fox = FOX.spawn(level, new BlockPos(-5, 1, 0), COMMAND);
        var wall = new BlockPos(-2, 1, 0);
        level.setBlockAndUpdate(wall, Blocks.STONE.defaultBlockState());
        ticks(10); // the first scan is at tick 10
        assertFalse(pig.isAlarmed()); // the fox is behind the wall
        level.setBlockAndUpdate(wall, Blocks.AIR.defaultBlockState());
        ticks(19);
        assertTrue(sounds(GUINEA_PIG_ALARM) == 1 && near.isAlarmed() && !far.isAlarmed());
        assertTrue(pig.getX() == 0.5 && pig.yHeadRot == 90 && !pig.isFleeing());
        ticks(60);
        assertTrue(pig.isFleeing() && pig.position().distanceTo(fox.position()) > 12);
        ticks(1);
        assertFalse(pig.isFleeing());
        player.attack(far);
        ticks(5);
        assertTrue(sounds(GUINEA_PIG_ALARM) == 2 && far.isAlarmed() && far.yHeadRot == 90);
    }

    @Test
    void treatStartsChorusAndMealsOrTamingPopcorn() {
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.GOLDEN_CARROT));
        var pig = guineaPig(level, 1.5, 0.5); // tempted
        guineaPig(level, -1.5, 0).setBaby(true);
        ridden(13); // out of chorus range
        ticks(100); // one wheek each
        assertEquals(2, sounds(GUINEA_PIG_WHEEK));
        assertEquals(1, level.sounds.stream().filter(s -> s.event() == GUINEA_PIG_WHEEK && s.pitch() > 1.2F).count()); // the baby's
        player.interactOn(pig, MAIN_HAND);
        assertTrue(pig.isTame() && anim(pig, "movement").contains(".popcorn"));
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.WHEAT, 64));
        int due = 0;
        for (int meal = 0; meal < 20; meal++) {
            pig.setHunger(0);
            player.interactOn(pig, MAIN_HAND);
            boolean popcorn = pig.isAboutToPopcorn();
            ticks(32);
            if (popcorn && due++ >= 0) assertTrue(anim(pig, "movement").contains(".popcorn"));
        }
        assertTrue(due > 2 && due < 18);
        until(() -> anim(pig, "movement").contains(".popcorn"));
    }

    @Test
    void napsOnRequestAndWakes() {
        var pig = guineaPig(level, 2.5, 0.5);
        for (int wake = 0; wake < 3; wake++) { // after 400 ticks, for a rider, or on an alarm
            run(player, "wheekywheels sleep");
            until(pig::isResting);
            ticks(wake == 0 ? 399 : 0);
            assertTrue(pig.isResting());
            if (wake == 1) player.startRiding(pig);
            if (wake == 2) run(player, "wheekywheels alarm");
            ticks(1);
            assertTrue(!pig.isResting() && sounds(GUINEA_PIG_WHEEK) == Math.min(wake, 1)); // a rider's wheek
            player.stopRiding();
        }
    }

    @Test
    void grazesOnlyOnGrassAndGroomsAnywhere() {
        var eat = SoundEvents.GENERIC_EAT.value();
        var pig = ridden(2.5);
        until(() -> anim(pig, "voice").contains(".graze"));
        ticks(28);
        assertEquals(1, sounds(eat));
        ticks(1);
        assertEquals(2, sounds(eat)); // halfway
        level.setBlockAndUpdate(pig.blockPosition().below(), Blocks.STONE.defaultBlockState());
        until(() -> anim(pig, "voice").contains(".groom"));
        ticks(6000);
        assertEquals(2, sounds(eat)); // no graze: it would munch
    }

    @Test
    void twoAdultsStandOffThenOneBacksOff() {
        var a = ridden(10.5);
        var b = ridden(12.5);
        var baby = ridden(-20);
        var other = ridden(-22);
        baby.setBaby(true);
        assertTrue(a.challenge(b) && b.isInStandoff());
        ticks(60);
        assertTrue(a.getX() == 10.5 && b.getX() == 12.5 && a.yHeadRot == -90 && b.yHeadRot == 90);
        ticks(1); // the loser backs off (or grazes or grooms)
        assertTrue(a.getNavigation().isDone() != b.getNavigation().isDone() || (anim(a, "voice") + anim(b, "voice")).contains(".gr"));
        ticks(1138); // 1200 ticks from the challenge
        assertFalse(other.challenge(b) || other.challenge(baby));
        ticks(1);
        assertTrue(other.challenge(b));
    }

    @Test
    void movingPigWheeksAloneHealsAndStepsQuietly() {
        var pig = guineaPig(level, 2.5, 0.5);
        pig.setHealth(1);
        int wheeks = 0;
        for (int t = 1; t <= 9000; t++) {
            pig.setDeltaMovement(0.1, 0, 0);
            level.tick();
            if (t == 100) assertTrue(pig.getHealth() < 5); // slowly
        }
        for (var s : level.sounds) {
            if (s.event() == GUINEA_PIG_WHEEK && ++wheeks > 0) assertEquals(pig.getVoice(), s.pitch(), 0.04F);
            if (s.event() == SoundEvents.GRASS_STEP.value()) assertEquals(0.15F, s.volume());
        }
        assertTrue(wheeks > 0 && pig.getHealth() > 1 && pig.getVoice() >= 0.85F && pig.getVoice() < 1.15F);
    }
}
