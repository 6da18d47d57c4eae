/*
 * Drives the guinea pig through a server level the way the game would, with player interactions,
 * commands and level ticks. It checks spawning, feeding, breeding, saving, hunger, the car kit,
 * driving, the menu, alarms, chorus, naps, grazing, standoffs, wheeks and commands. The helpers
 * share the instance's player and level: use and run act as the player, and anim reads and clears
 * an animation controller. sounds counts every sound the level has played so far, and until ticks
 * until a condition holds.
 */
package io.github.cyveno.wheekywheels.entity;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.entity.GuineaPigEntity.*;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.*;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsSounds.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.entity.EntitySpawnReason.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animation.RawAnimation;
import io.github.cyveno.wheekywheels.client.GuineaPigScreen;
import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

/** Jobs 3 to 12 and 15 to 22: the guinea pig in the world, driven as the game drives it. */
class GuineaPigWorldTest {
    final ServerPlayer player = player();
    final ServerLevel level = player.level();

    /**
     * Tests later read the passed stack's count to see what was eaten.
     */
    InteractionResult use(GuineaPigEntity guineaPig, ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        return player.interactOn(guineaPig, MAIN_HAND);
    }

    /** A kitted pig the player mounted with an empty hand. */
    GuineaPigEntity ridden() {
        var guineaPig = kittedGuineaPig(player, 3.5, 0.5);
        // With an empty hand and no shift, the owner mounts rather than opening the menu.
        use(guineaPig, ItemStack.EMPTY);
        return guineaPig;
    }

    /** A pig another player sits on without the kit: it neither strolls nor naps; yaw 90 faces west, -90 east. */
    GuineaPigEntity anchored(double x) {
        var pig = guineaPig(level, x, 0.5);
        // The rider is not added to the level; it only holds the pig in place.
        new ServerPlayer(level).startRiding(pig);
        return pig;
    }

    /** The controller's last animation, cleared so the next one shows. */
    static String anim(GuineaPigEntity pig, String controller) {
        var c = pig.getAnimatableInstanceCache().getController(controller);
        // Concatenation turns a missing animation into "null", which no contains check matches.
        var last = "" + c.getCurrentRawAnimation();
        // Resetting to an empty animation means the next read shows only what was set after this
        // one.
        c.setAnimation(RawAnimation.begin());
        return last;
    }

    /** The feedback of the player's /wheekywheels command. */
    String run(String command) {
        // Runs as the operator player; the reply is the last message the player received, whether
        // from this command or an earlier one.
        level.getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), "wheekywheels " + command);
        return player.messages.getLast().getString();
    }

    void ticks(int n) { tick(level, n); }

    /**
     * A running total since the level began, so later checks count earlier sounds too.
     */
    long sounds(SoundEvent sound) { return level.sounds.stream().filter(s -> s.event() == sound).count(); }

    void until(BooleanSupplier done) {
        // The condition is checked before each tick, so no tick passes if it already holds; past
        // 12000 ticks the test fails rather than looping.
        for (int t = 0; !done.getAsBoolean(); t++, level.tick()) assertTrue(t < 12000);
    }

    @Test
    void spawnsNaturallyByEggAndByWeight() {
        var meadow = BiomeModifications.getSpawns(Biomes.MEADOW).getFirst();
        var plains = BiomeModifications.getSpawns(Biomes.PLAINS).getFirst();
        // Weight, then min and max group size: meadow 5, 4 to 6; plains 4, 2 to 4.
        assertEquals(List.of(5, 4, 6, 4, 2, 4), List.of(meadow.weight(), meadow.min(), meadow.max(),
            plains.weight(), plains.min(), plains.max()));
        var guineaPig = guineaPig(level, 0, 0);
        level.setBlockAndUpdate(new BlockPos(5, 0, 5), STONE.defaultBlockState());
        // The origin's block is the setup's grass, and stone replaces the block at (5, 0, 5); the
        // rule is checked for the position above each.
        for (int x : new int[] {0, 5}) { // grass, stone
            assertEquals(x == 0, SpawnPlacements.checkSpawnRules(guineaPig.getType(), level, NATURAL, new BlockPos(x, 1, x), player.getRandom()));
        }

        var counts = new EnumMap<Variant, Integer>(Variant.class);
        for (int i = 0; i < 1000; i++) {
            guineaPig.finalizeSpawn(level, null, NATURAL, null);
            counts.merge(guineaPig.getVariant(), 1, Integer::sum);
        }
        int golden = counts.remove(Variant.GOLDEN);
        assertEquals(5, counts.size());
        // Golden must be rarer than every other variant, and all five others must appear.
        counts.values().forEach(n -> assertTrue(n > golden, counts + " golden " + golden));

        SPAWN_EGGS.forEach((variant, egg) -> {
            player.setItemInHand(MAIN_HAND, new ItemStack(egg));
            // Each egg is used on the top of the block at (9, 0, 9); the newest entity in the
            // level is the one it spawned.
            player.useItemOn(MAIN_HAND, new BlockHitResult(new BlockPos(9, 0, 9), Direction.UP));
            var spawned = (GuineaPigEntity) level.getEntities().getLast();
            assertEquals(variant, spawned.getVariant());
            assertTrue(spawned.getPickResult().is(egg));
        });
    }

    @Test
    void feedingTamesLovesGrowsAndHeals() {
        int tamed = 0;
        for (int i = 0; i < 300; i++) {
            var guineaPig = guineaPig(level, 2, 2);
            use(guineaPig, new ItemStack(CARROT));
            if (guineaPig.isTamed()) tamed++;
        }
        // 300 wild pigs get one carrot each; accepting 70 to 130 tamed, about 23% to 43%, leaves
        // room for chance.
        assertTrue(tamed > 70 && tamed < 130, "tamed " + tamed);

        var tame = tamedGuineaPig(player, 2, 2);
        var carrots = new ItemStack(CARROT, 2);
        // The first carrot puts the full, healthy tame pig in love.
        use(tame, carrots);
        assertTrue(tame.isInLove());
        assertEquals(PASS, use(tame, carrots), "in love, full and healthy: eats nothing");
        tame.setBaby(true);
        // A baby eats instead: starting at -24000, one carrot ages it 2400 ticks, and both carrots
        // given are gone.
        use(tame, carrots);
        assertEquals(List.of(-24000 + 2400, 0), List.of(tame.getAge(), carrots.getCount()));

        var wheat = new ItemStack(WHEAT, 2);
        var wild = guineaPig(level, 2, 2);
        // Wheat is refused at full health; at 5 health it heals 1 point and does not tame, leaving
        // one of the two.
        assertEquals(PASS, use(wild, wheat));
        wild.setHealth(5);
        use(wild, wheat);
        assertEquals(List.of(1, 6.0F, false), List.of(wheat.getCount(), wild.getHealth(), wild.isTamed()));
    }

    @Test
    void twoInLoveBreedOneBabyOfAParentsVariant() {
        var mother = tamedGuineaPig(player, 2, 2);
        var father = tamedGuineaPig(player, 3, 2);
        mother.setVariant(Variant.GOLDEN);
        use(mother, new ItemStack(CARROT));
        use(father, new ItemStack(CARROT));
        ticks(100);
        var babies = level.getEntitiesOfClass(GuineaPigEntity.class, player.getBoundingBox().inflate(20), GuineaPigEntity::isBaby);
        assertEquals(1, babies.size());
        assertTrue(List.of(mother.getVariant(), father.getVariant()).contains(babies.getFirst().getVariant()));
    }

    @Test
    void saveAndLoadKeepVariantVoiceHungerAndTame() {
        var guineaPig = tamedGuineaPig(player, 2, 2);
        guineaPig.setVariant(Variant.HIMALAYAN);
        guineaPig.setHunger(37);
        var tag = new CompoundTag();
        // The state is saved without the type id and loaded into a different pig, so only the tag
        // carries the values; the voice is compared with the original's.
        guineaPig.saveWithoutId(new ValueOutput(tag));
        var loaded = guineaPig(level, 0, 0);
        loaded.load(new ValueInput(tag));
        assertEquals(List.of(Variant.HIMALAYAN, guineaPig.getVoice(), 37, true),
            List.of(loaded.getVariant(), loaded.getVoice(), loaded.getHunger(), loaded.isTamed()));
    }

    @Test
    void hungerDrainsByTimeAndFasterWhileDriven() {
        var idle = guineaPig(level, 8, 8);
        var driven = ridden();
        player.zza = 1;
        ticks(HUNGER_TICKS);
        // With forward input, the driven pig loses 12 hunger per HUNGER_TICKS, the idle one 1.
        assertEquals(List.of(MAX_HUNGER - 1, MAX_HUNGER - 12), List.of(idle.getHunger(), driven.getHunger()));
    }

    @Test
    void carKitGoesOnTamedAdultsAndShearsTakeItOffForTheOwner() {
        var wild = guineaPig(level, 2, 2);
        var baby = tamedGuineaPig(player, 2, 2);
        var guineaPig = tamedGuineaPig(player, 3, 3);
        baby.setBaby(true);
        for (var pig : List.of(wild, baby, guineaPig)) use(pig, new ItemStack(CAR_KIT));
        // The kit only goes on the tamed adult; the wild pig and the baby stay bare.
        assertEquals(List.of(false, false, true), List.of(wild.isSaddled(), baby.isSaddled(), guineaPig.isSaddled()));
        var stranger = new ServerPlayer(level);
        stranger.setItemInHand(MAIN_HAND, new ItemStack(SHEARS));
        stranger.interactOn(guineaPig, MAIN_HAND);
        // Read between the two shears uses: a stranger's shears leave the kit on, and the owner's
        // take it off.
        boolean kept = guineaPig.isSaddled();
        use(guineaPig, new ItemStack(SHEARS));
        assertTrue(kept && !guineaPig.isSaddled());
        assertEquals("[Car Kit, Right-click a tamed adult guinea pig to put it on, Use shears to take it off]",
                "" + new ItemStack(CAR_KIT).getTooltipLines(null, TooltipFlag.NORMAL));
    }

    @Test
    void riderDrivesSprintsJumpsAndSharesTheFall() {
        var guineaPig = ridden();
        assertSame(guineaPig, player.getVehicle());
        player.zza = 1;
        ticks(20);
        double cruised = guineaPig.getZ() - 0.5;
        player.setSprinting(true);
        ticks(20);
        // The 40-tick total must exceed 2.5 times the first 20 ticks' distance, so sprinting
        // covers more than 1.5 times what cruising did.
        assertTrue(cruised > 0.5 && guineaPig.getZ() - 0.5 > cruised * 2.5);

        // A jump charge of 90 lifts the pig more than 0.3 above the ground within 3 ticks.
        guineaPig.onPlayerJump(90);
        double ground = guineaPig.getY();
        ticks(3);
        assertTrue(guineaPig.getY() > ground + 0.3);

        // Dropped from y 12 to the ground, both the pig and its rider take fall damage.
        guineaPig.setPos(guineaPig.getX(), 12, guineaPig.getZ());
        ticks(40);
        assertTrue(guineaPig.getHealth() < guineaPig.getMaxHealth() && player.getHealth() < player.getMaxHealth());
    }

    @Test
    void riderFeedsThePigFromTheSeatUnlessItIsFull() {
        var guineaPig = ridden();
        guineaPig.setHunger(10);
        var carrots = new ItemStack(CARROT, 4);
        player.setItemInHand(MAIN_HAND, carrots);
        player.useItem(MAIN_HAND);
        player.useItemOn(MAIN_HAND, new BlockHitResult(new BlockPos(0, 0, 0), Direction.UP));
        var other = guineaPig(level, 6, 6);
        other.setHealth(5);
        player.interactOn(other, MAIN_HAND);
        // Three carrots go to the ridden pig, whether used in the air, on a block or on another
        // pig: 10 + 3 × 25 = 85, with one of four carrots left and the other pig's health
        // untouched.
        assertEquals(List.of(85, 1, 5.0F), List.of(guineaPig.getHunger(), carrots.getCount(), other.getHealth()));
        guineaPig.setHunger(MAX_HUNGER);
        player.interactOn(other, MAIN_HAND);
        // Once the ridden pig is full, the carrot reaches the other pig and heals it by 2.
        assertEquals(7, other.getHealth(), "full and healthy: the use went on to the other pig");
    }

    @Test
    void emptyHandedAttackWhileDrivingHonksOnce() {
        ridden();
        // The client stands for the server player, so its attacks act in the server level.
        var client = client(player);
        client.player.startRiding(kittedGuineaPig(client.player, 0, 0));
        var target = guineaPig(level, 4, 4);
        client.crosshairPickEntity = target;
        // Two empty-handed attacks from the driving client player give one wheek at HONK_VOLUME,
        // and the target stays unhurt.
        client.startAttack();
        client.startAttack();
        assertEquals(List.of(HONK_VOLUME), level.sounds.stream()
            .filter(s -> s.event() == GUINEA_PIG_WHEEK).map(s -> s.volume()).toList());
        assertEquals(target.getMaxHealth(), target.getHealth());
        // With a stick in hand, the same attack hits instead.
        client.player.setItemInHand(MAIN_HAND, new ItemStack(STICK));
        client.startAttack();
        assertTrue(target.getHealth() < target.getMaxHealth());
    }

    @Test
    void ownerOfATamedAdultOpensTheMenuAndMovesTheKit() {
        var client = client(player);
        var stranger = new ServerPlayer(level);
        var guineaPig = kittedGuineaPig(player, 1.5, 0.5);
        var baby = kittedGuineaPig(player, 1.5, 0.5);
        baby.setBaby(true);
        // Not for a stranger (who mounts instead), for the owner while another rides, or on a baby.
        player.setShiftKeyDown(true);
        stranger.setShiftKeyDown(true);
        // The stranger's shift-use mounts the pig, which then blocks the owner's menu.
        stranger.interactOn(guineaPig, MAIN_HAND);
        use(guineaPig, ItemStack.EMPTY);
        use(baby, ItemStack.EMPTY);
        assertTrue(stranger.containerMenu == null && player.containerMenu == null);

        stranger.stopRiding();
        // With the rider gone, the owner's shift-use opens the menu, and the client shows its
        // screen.
        use(guineaPig, ItemStack.EMPTY);
        var screen = assertInstanceOf(GuineaPigScreen.class, client.screen);
        var graphics = new GuiGraphicsExtractor(176, 166);
        // At 176 by 166 the centred background starts at (0, 0), and it is the first sprite drawn.
        screen.render(graphics, 0, 0, 0);
        assertEquals(List.of("Guinea Pig", true, "wheekywheels:container/guinea_pig"), List.of(screen.getTitle().getString(),
            screen.getMenu().slots.get(0).getItem().is(CAR_KIT), "" + graphics.sprites().getFirst().id()));
        // Shift-clicks: the kit out to the hotbar's last slot (menu slot 36), back in, out again;
        // then a carrot from the hotbar's first (28), which the kit slot refuses.
        player.getInventory().setItem(0, new ItemStack(CARROT));
        var saddled = new ArrayList<>();
        for (int slot : new int[] {0, 36, 0, 28}) {
            player.containerMenu.quickMoveStack(player, slot);
            saddled.add(guineaPig.isSaddled());
        }
        // The carrot from slot 28 leaves the pig bare, and the kit ends up in hotbar slot 8.
        assertEquals(List.of(false, true, false, false), saddled);
        assertTrue(player.getInventory().getItem(8).is(CAR_KIT));
        // A click takes it out too.
        player.containerMenu.quickMoveStack(player, 36);
        // After the kit is shifted back in from slot 36, remove takes it off the pig.
        assertTrue(player.containerMenu.slots.get(0).remove(1).is(CAR_KIT) && !guineaPig.isSaddled());
        // Riding, the inventory key opens it.
        client.screen = null;
        player.startRiding(guineaPig);
        guineaPig.openCustomInventoryScreen(player);
        assertInstanceOf(GuineaPigScreen.class, client.screen);
    }

    @Test
    void threatInSightOrAHitAlarmsHerdToFreezeThenFlee() {
        // Three pigs on one line: near is 11 blocks from pig, far 16, and the fox about 5 blocks
        // west of pig.
        var pig = anchored(0.5);
        var near = anchored(11.5);
        var far = anchored(16.5); // no standoff with near
        var fox = FOX.spawn(level, new BlockPos(-5, 1, 0), COMMAND);
        var wall = new BlockPos(-2, 1, 0);
        level.setBlockAndUpdate(wall, STONE.defaultBlockState());
        ticks(10); // the first scan is at tick 10
        assertFalse(pig.isAlarmed()); // the fox is behind the wall
        level.setBlockAndUpdate(wall, AIR.defaultBlockState());
        ticks(19);
        // By tick 29 the pig has alarmed once; the alarm reaches near at 11 blocks but not far at
        // 16.
        assertTrue(sounds(GUINEA_PIG_ALARM) == 1 && near.isAlarmed() && !far.isAlarmed());
        // Frozen: the pig is still at x 0.5 and looks west (yaw 90) at the fox, not yet fleeing.
        assertTrue(pig.getX() == 0.5 && pig.yHeadRot == 90 && !pig.isFleeing());
        ticks(60);
        // After 60 more ticks it flees beyond 12 blocks from the fox, and one tick later it stops.
        assertTrue(pig.isFleeing() && pig.position().distanceTo(fox.position()) > 12);
        ticks(1);
        assertFalse(pig.isFleeing());
        // A hit alarms too: far raises the second alarm sound and looks west, toward the player.
        player.attack(far);
        ticks(5);
        assertTrue(sounds(GUINEA_PIG_ALARM) == 2 && far.isAlarmed() && far.yHeadRot == 90);
        var wolf = WOLF.create(level, COMMAND);
        boolean wild = isThreat(wolf);
        wolf.tame(player);
        // A wild wolf is a threat; one tamed by the player is not.
        assertTrue(wild && !isThreat(wolf));
    }

    @Test
    void treatStartsChorusAndMealsOrTamingPopcorn() {
        player.setItemInHand(MAIN_HAND, new ItemStack(GOLDEN_CARROT));
        // The golden carrot in the player's hand tempts this pig, 1 block away.
        var pig = guineaPig(level, 1.5, 0.5); // tempted
        guineaPig(level, -1.5, 0).setBaby(true);
        anchored(13); // out of chorus range
        // The adult and the baby each wheek once; the pig at 13 is outside the chorus.
        ticks(100); // one wheek each
        assertEquals(2, sounds(GUINEA_PIG_WHEEK));
        assertEquals(1, level.sounds.stream().filter(s -> s.event() == GUINEA_PIG_WHEEK && s.pitch() > 1.2F).count()); // the baby's
        player.interactOn(pig, MAIN_HAND);
        // Feeding it the golden carrot tames the pig and makes it popcorn.
        assertTrue(pig.getOwner() == player && anim(pig, "movement").contains(".popcorn")); // a golden carrot tames
        player.setItemInHand(MAIN_HAND, new ItemStack(WHEAT, 64));
        int due = 0;
        // Twenty wheat meals from hunger 0; whenever a meal leaves a popcorn pending, the
        // animation must appear within 32 ticks.
        for (int meal = 0; meal < 20; meal++) {
            pig.setHunger(0);
            player.interactOn(pig, MAIN_HAND);
            boolean popcorn = pig.isAboutToPopcorn();
            ticks(32);
            if (popcorn && due++ >= 0) assertTrue(anim(pig, "movement").contains(".popcorn"));
        }
        // Between 3 and 17 of the 20 meals, which leaves room for chance.
        assertTrue(due > 2 && due < 18);
        // The pig also popcorns again within until's 12000-tick cap.
        until(() -> anim(pig, "movement").contains(".popcorn"));
    }

    @Test
    void napsOnRequestAndWakes() {
        var pig = guineaPig(level, 2.5, 0.5);
        for (int wake = 0; wake < 3; wake++) { // after 400 ticks, for a rider, or on an alarm
            run("sleep");
            until(pig::isResting);
            // The first nap lasts 400 ticks: the pig is asleep after 399 and awake after one more.
            ticks(wake == 0 ? 399 : 0);
            assertTrue(pig.isResting());
            if (wake == 1) player.startRiding(pig);
            if (wake == 2) run("alarm");
            ticks(1);
            // sounds is a running total, and the rider's wake gives the only wheek, so it reads 0,
            // 1, 1.
            assertTrue(!pig.isResting() && sounds(GUINEA_PIG_WHEEK) == Math.min(wake, 1)); // a rider's wheek
            player.stopRiding();
        }
    }

    @Test
    void grazesOnlyOnGrassAndGroomsAnywhere() {
        var eat = SoundEvents.GENERIC_EAT.value();
        var pig = anchored(2.5);
        // On grass the pig grazes; 28 ticks later comes the first eat sound, then the second a
        // tick after.
        until(() -> anim(pig, "voice").contains(".graze"));
        ticks(28);
        assertEquals(1, sounds(eat));
        ticks(1);
        assertEquals(2, sounds(eat)); // halfway
        // With stone below, it grooms instead, and 6000 more ticks bring no further eat sound.
        level.setBlockAndUpdate(pig.blockPosition().below(), STONE.defaultBlockState());
        until(() -> anim(pig, "voice").contains(".groom"));
        ticks(6000);
        assertEquals(2, sounds(eat)); // no graze: it would munch
    }

    @Test
    void twoAdultsStandOffThenOneBacksOff() {
        var a = anchored(10.5);
        var b = anchored(12.5);
        var baby = anchored(-20);
        var other = anchored(-22);
        baby.setBaby(true);
        // a challenges b, 2 blocks away, and this puts b in a standoff.
        assertTrue(a.challenge(b) && b.isInStandoff());
        ticks(60);
        // For 60 ticks both hold still and face each other: a east (yaw -90), b west (yaw 90).
        assertTrue(a.getX() == 10.5 && b.getX() == 12.5 && a.yHeadRot == -90 && b.yHeadRot == 90);
        ticks(1); // the loser backs off (or grazes or grooms)
        // Exactly one pig is navigating, unless one has turned to graze or groom, both of which
        // ".gr" matches.
        assertTrue(a.getNavigation().isDone() != b.getNavigation().isDone() || (anim(a, "voice") + anim(b, "voice")).contains(".gr"));
        // 60 + 1 + 1138 = 1199 ticks since the challenge: b cannot be challenged again yet, and
        // the baby is refused.
        ticks(1138); // 1200 ticks from the challenge
        assertFalse(other.challenge(b) || other.challenge(baby));
        ticks(1);
        // At 1200 ticks the challenge works again.
        assertTrue(other.challenge(b));
    }

    @Test
    void movingPigWheeksAloneHealsAndStepsQuietly() {
        var pig = guineaPig(level, 2.5, 0.5);
        pig.setHealth(1);
        int wheeks = 0;
        for (int t = 1; t <= 9000; t++) {
            // Pushed 0.1 a tick east for 9000 ticks, so it keeps moving.
            pig.setDeltaMovement(0.1, 0, 0);
            level.tick();
            // By tick 100 it has healed by less than 4 points from 1.
            if (t == 100) assertTrue(pig.getHealth() < 5); // slowly
        }
        for (var s : level.sounds) {
            // Each wheek's pitch stays within 0.04 of the pig's voice, and each grass step plays
            // at 0.15 volume.
            if (s.event() == GUINEA_PIG_WHEEK && ++wheeks > 0) assertEquals(pig.getVoice(), s.pitch(), 0.04F);
            if (s.event() == SoundEvents.GRASS_STEP.value()) assertEquals(0.15F, s.volume());
        }
        assertTrue(wheeks > 0 && pig.getHealth() > 1 && pig.getVoice() >= 0.85F && pig.getVoice() < 1.15F);
    }

    @Test
    void commandsActOnGuineaPigsWithin16Blocks() { // eat stands for graze and groom
        // The two pigs 3 blocks away count; the one at 20 blocks is out of the 16-block range.
        var near = List.of(guineaPig(level, 3, 0), guineaPig(level, -3, 0));
        guineaPig(level, 20, 0);
        var acts = new LinkedHashMap<String, Predicate<GuineaPigEntity>>();
        acts.put("popcorn", pig -> anim(pig, "movement").contains(".popcorn"));
        acts.put("eat", pig -> anim(pig, "voice").contains(".eat"));
        acts.put("wheek", GuineaPigEntity::isAboutToWheek);
        acts.put("standoff", GuineaPigEntity::isInStandoff);
        acts.put("hunger 50", pig -> pig.getHunger() == 50);
        acts.put("alarm", GuineaPigEntity::isAlarmed);
        // Each command must report 2 and act on both near pigs.
        acts.forEach((command, acted) -> {
            assertEquals("Guinea pigs: 2", run(command));
            assertTrue(near.stream().allMatch(acted));
        });
        // 101 is out of range, so the command is rejected without a count.
        assertNotEquals("Guinea pigs: 2", run("hunger 101"));
        player.setPos(60, 1, 0);
        assertEquals("No guinea pigs within 16 blocks", run("eat"));
        player.permissionLevel = 0;
        // Without permission the command is refused, so the reply differs.
        assertNotEquals("No guinea pigs within 16 blocks", run("eat"));
    }
}
