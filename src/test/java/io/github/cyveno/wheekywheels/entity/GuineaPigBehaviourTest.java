package io.github.cyveno.wheekywheels.entity;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.entity.GuineaPigEntity.isThreat;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsSounds.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EntitySpawnReason.COMMAND;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animation.RawAnimation;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Jobs 15 to 21. A ridden (unsaddled) pig neither strolls nor naps; yaw 90 faces west, -90 east. */
public class GuineaPigBehaviourTest {
    private final ServerPlayer player = player();
    private final ServerLevel level = player.level();

    /** The controller's last animation as text, cleared so the next one shows. */
    public static String anim(GuineaPigEntity pig, String controller) {
        var c = pig.getAnimatableInstanceCache().getController(controller);
        var last = "" + c.getCurrentRawAnimation();
        c.setAnimation(RawAnimation.begin());
        return last;
    }

    /** The feedback of a command the player types. */
    public static String run(ServerPlayer player, String line) {
        player.level().getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
        return player.messages.getLast().getString();
    }

    private void ticks(int n) {
        tick(level, n);
    }

    private long sounds(SoundEvent sound) {
        return level.sounds.stream().filter(s -> s.event() == sound).count();
    }

    private GuineaPigEntity ridden(double x) {
        var pig = guineaPig(level, x, 0.5);
        new ServerPlayer(level).startRiding(pig);
        return pig;
    }

    private void until(BooleanSupplier done, int max) {
        for (int t = 0; !done.getAsBoolean(); t++, level.tick()) assertTrue(t < max);
    }

    @Test
    void threatInSightAlarmsHerdToFreezeThenFlee() {
        var pig = ridden(0.5);
        var near = ridden(11.5);
        var far = ridden(14.5);
        var fox = FOX.spawn(level, new BlockPos(-5, 1, 0), COMMAND);
        ticks(19); // the first scan is at tick 10
        assertTrue(sounds(GUINEA_PIG_ALARM) == 1 && near.isAlarmed() && !far.isAlarmed());
        assertTrue(pig.getX() == 0.5 && pig.yHeadRot == 90 && !pig.isFleeing());
        ticks(60);
        assertTrue(pig.isFleeing() && pig.position().distanceTo(fox.position()) > 12);
        ticks(1);
        assertFalse(pig.isFleeing());
        near.discard(); // its alarm ended a tick earlier
        far.discard();
        fox.setPos(pig.getX() + 2, 1, pig.getZ());
        ticks(100); // the cooldown: no scan
        assertEquals(1, sounds(GUINEA_PIG_ALARM));
        ticks(10);
        assertEquals(2, sounds(GUINEA_PIG_ALARM));
    }

    @Test
    void onlyWildThreatsInSightOrAHitAlarm() {
        var wolf = WOLF.create(level, COMMAND);
        assertTrue(isThreat(wolf) && isThreat(CAT.create(level, COMMAND)) && isThreat(ZOMBIE.create(level, COMMAND)));
        wolf.setTame(true, false);
        assertFalse(isThreat(wolf));
        var pig = ridden(3.5);
        var mate = ridden(1.5); // between the pig and the player
        FOX.spawn(level, new BlockPos(-5, 1, 0), COMMAND);
        level.setBlockAndUpdate(new BlockPos(-2, 1, 0), Blocks.STONE.defaultBlockState());
        ticks(10);
        assertFalse(pig.isAlarmed()); // the fox is behind the wall
        player.attack(pig);
        ticks(5);
        assertTrue(sounds(GUINEA_PIG_ALARM) == 1 && mate.isAlarmed() && mate.yHeadRot == 90);
    }

    @Test
    void treatStartsChorusAndMealsOrTamingPopcorn() {
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.GOLDEN_CARROT));
        var pig = guineaPig(level, 1.5, 0.5); // tempted beside the player: calm and still
        guineaPig(level, -1.5, 0).setBaby(true);
        guineaPig(level, 0, 6);
        ridden(13); // out of chorus range
        ticks(12);
        var pitch = level.sounds.stream().filter(s -> s.event() == GUINEA_PIG_WHEEK).map(s -> s.pitch()).toList();
        assertEquals(1, pitch.stream().filter(p -> p > 1.2F).count()); // the baby's, half again higher
        ticks(88);
        assertTrue(pitch.size() == 3 && sounds(GUINEA_PIG_WHEEK) == 3);
        player.interactOn(pig, MAIN_HAND);
        assertTrue(pig.isTame() && anim(pig, "movement").contains(".popcorn"));
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.WHEAT, 64));
        int due = 0;
        for (int meal = 0; meal < 20; meal++) {
            pig.setHunger(0);
            player.interactOn(pig, MAIN_HAND);
            boolean popcorn = pig.isAboutToPopcorn();
            ticks(31);
            anim(pig, "movement");
            pig.setDeltaMovement(meal % 2 * 0.3, 0, 0); // moving at the time: none
            ticks(1);
            if (popcorn && due++ >= 0) assertEquals(meal % 2 == 0, anim(pig, "movement").contains(".popcorn"));
        }
        assertTrue(due > 2 && due < 18);
        until(() -> anim(pig, "movement").contains(".popcorn"), 8000);
    }

    @Test
    void napsOnRequestAtNightAndWakes() {
        var pig = guineaPig(level, 2.5, 0.5);
        assertEquals("Guinea pigs: 1", run(player, "wheekywheels sleep"));
        until(pig::isResting, 400);
        ticks(399);
        assertTrue(pig.isResting());
        ticks(1);
        assertFalse(pig.isResting());
        run(player, "wheekywheels sleep");
        until(pig::isResting, 400);
        player.startRiding(pig);
        ticks(1);
        assertTrue(!pig.isResting() && sounds(GUINEA_PIG_WHEEK) == 1);
        player.stopRiding();
        run(player, "wheekywheels sleep");
        until(pig::isResting, 400);
        run(player, "wheekywheels alarm");
        ticks(1);
        assertFalse(pig.isResting());
        long[] resting = new long[2];
        for (int night = 0; night < 2; night++) {
            var l = new ServerLevel(new MinecraftServer());
            l.setDayTime(night * 14000);
            for (int x = 0; x < 60; x += 5) guineaPig(l, x, 0);
            tick(l, 600);
            resting[night] = l.getEntities().stream().filter(e -> ((GuineaPigEntity) e).isResting()).count();
        }
        assertTrue(resting[1] >= resting[0] + 5, Arrays.toString(resting));
    }

    @Test
    void grazesOnlyOnGrassAndGroomsAnywhere() {
        var eat = SoundEvents.GENERIC_EAT.value();
        var pig = ridden(2.5);
        until(() -> anim(pig, "voice").contains(".graze"), 6000);
        ticks(28);
        assertEquals(1, sounds(eat));
        ticks(1);
        assertEquals(2, sounds(eat)); // halfway
        level.setBlockAndUpdate(pig.blockPosition().below(), Blocks.STONE.defaultBlockState());
        int grooms = 0;
        for (int t = 0; t < 6000; t++, level.tick()) grooms += anim(pig, "voice").contains(".groom") ? 1 : 0;
        assertTrue(grooms > 0 && sounds(eat) == 2); // no graze: it would munch
    }

    @Test
    void twoAdultsStandOffThenOneBacksOff() {
        var a = ridden(2.5);
        var b = ridden(4.5);
        var baby = ridden(3.5);
        var other = ridden(20);
        baby.setBaby(true);
        until(a::isInStandoff, 12000);
        assertTrue(b.isInStandoff());
        ticks(1198);
        assertFalse(other.challenge(a) || other.challenge(b) || other.challenge(baby) || baby.challenge(other));
        ticks(1);
        assertTrue(other.challenge(b));
        var c = ridden(10.5);
        var d = ridden(12.5);
        assertTrue(c.challenge(d));
        ticks(60);
        assertTrue(c.getX() == 10.5 && d.getX() == 12.5 && c.yHeadRot == -90 && d.yHeadRot == 90);
        ticks(1); // the loser backs off, unless it starts grazing or grooming right then
        assertTrue(c.getNavigation().isDone() != d.getNavigation().isDone() || (anim(c, "voice") + anim(d, "voice")).contains(".gr"));
    }

    @Test
    void movingPigWheeksAloneHealsAndStepsQuietly() {
        var pig = guineaPig(level, 2.5, 0.5);
        pig.setHealth(1);
        var wheeks = new ArrayList<>(List.of(0));
        for (int t = 1; t <= 9000; t++, level.sounds.clear()) {
            pig.setDeltaMovement(0.1, 0, 0);
            level.tick();
            for (var s : level.sounds) {
                if (s.event() == GUINEA_PIG_WHEEK && wheeks.add(t)) assertEquals(pig.getVoice(), s.pitch(), 0.04F);
                if (s.event() == SoundEvents.GRASS_STEP.value()) assertEquals(0.15F, s.volume());
            }
            if (t == 100) assertTrue(pig.getHealth() < 5); // slowly
        }
        // Waits of 2 to 5 minutes; a nap (at most 600 ticks) may hold a wheek back.
        assertTrue(wheeks.size() <= 4 && wheeks.get(1) > 2400 && wheeks.get(1) <= 6600);
        assertTrue(pig.getHealth() > 1 && pig.getVoice() >= 0.85F && pig.getVoice() < 1.15F);
    }
}
