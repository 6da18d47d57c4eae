package io.github.cyveno.wheekywheels.entity;

import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.registry.*;

import java.util.*;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

/** Jobs 3 to 11: the guinea pig in the world, driven as the game drives it. */
class GuineaPigWorldTest {
    private final ServerPlayer player = TestGame.player();

    private InteractionResult use(GuineaPigEntity guineaPig, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.interactOn(guineaPig, InteractionHand.MAIN_HAND);
    }

    private GuineaPigEntity ridden() {
        GuineaPigEntity guineaPig = TestGame.tamedGuineaPig(player, 3.5, 0.5);
        use(guineaPig, new ItemStack(WheekyWheelsItems.CAR_KIT));
        use(guineaPig, ItemStack.EMPTY);
        return guineaPig;
    }

    private boolean spawnsAt(int x) {
        return SpawnPlacements.checkSpawnRules(WheekyWheelsEntities.GUINEA_PIG, player.level(),
                EntitySpawnReason.NATURAL, new BlockPos(x, 1, x), player.getRandom());
    }

    @Test
    void spawnsNaturallyByEggAndByWeight() {
        BiomeModifications.Spawn meadow = BiomeModifications.getSpawns(Biomes.MEADOW).getFirst();
        BiomeModifications.Spawn plains = BiomeModifications.getSpawns(Biomes.PLAINS).getFirst();
        assertEquals(List.of(5, 4, 6, 4, 2, 4), List.of(meadow.weight(), meadow.min(), meadow.max(),
                plains.weight(), plains.min(), plains.max()));
        player.level().setBlockAndUpdate(new BlockPos(5, 0, 5), Blocks.STONE.defaultBlockState());
        assertTrue(spawnsAt(0));
        assertFalse(spawnsAt(5));

        Map<GuineaPigEntity.Variant, Integer> counts = new EnumMap<>(GuineaPigEntity.Variant.class);
        GuineaPigEntity guineaPig = TestGame.guineaPig(player.level(), 0, 0);
        for (int i = 0; i < 1000; i++) {
            guineaPig.finalizeSpawn(player.level(), null, EntitySpawnReason.NATURAL, null);
            counts.merge(guineaPig.getVariant(), 1, Integer::sum);
        }
        int golden = counts.remove(GuineaPigEntity.Variant.GOLDEN);
        assertEquals(5, counts.size());
        counts.values().forEach(n -> assertTrue(n > golden, counts + " golden " + golden));

        WheekyWheelsItems.SPAWN_EGGS.forEach((variant, egg) -> {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(egg));
            player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(9, 0, 9), Direction.UP));
            GuineaPigEntity spawned = (GuineaPigEntity) player.level().getEntities().getLast();
            assertEquals(variant, spawned.getVariant());
            assertTrue(spawned.getPickResult().is(egg));
        });
    }

    @Test
    void feedingTamesLovesGrowsAndHeals() {
        int tamed = 0;
        for (int i = 0; i < 300; i++) {
            GuineaPigEntity guineaPig = TestGame.guineaPig(player.level(), 2, 2);
            use(guineaPig, new ItemStack(Items.CARROT));
            if (guineaPig.isTamed()) tamed++;
        }
        assertTrue(tamed > 70 && tamed < 130, "tamed " + tamed);
        GuineaPigEntity golden = TestGame.guineaPig(player.level(), 2, 2);
        use(golden, new ItemStack(Items.GOLDEN_CARROT));
        assertSame(player, golden.getOwner());

        GuineaPigEntity tame = TestGame.tamedGuineaPig(player, 2, 2);
        ItemStack carrots = new ItemStack(Items.CARROT, 2);
        use(tame, carrots);
        assertTrue(tame.isInLove());
        assertEquals(InteractionResult.PASS, use(tame, carrots), "in love, full and healthy: eats nothing");
        assertEquals(1, carrots.getCount());

        tame.setBaby(true);
        use(tame, carrots);
        assertEquals(-24000 + 2400, tame.getAge());

        ItemStack wheat = new ItemStack(Items.WHEAT, 2);
        GuineaPigEntity wild = TestGame.guineaPig(player.level(), 2, 2);
        assertEquals(InteractionResult.PASS, use(wild, wheat));
        wild.setHealth(5);
        use(wild, wheat);
        assertEquals(List.of(1, 6.0F, false), List.of(wheat.getCount(), wild.getHealth(), wild.isTamed()));
    }

    @Test
    void twoInLoveBreedOneBabyOfAParentsVariant() {
        GuineaPigEntity mother = TestGame.tamedGuineaPig(player, 2, 2);
        GuineaPigEntity father = TestGame.tamedGuineaPig(player, 3, 2);
        mother.setVariant(GuineaPigEntity.Variant.GOLDEN);
        use(mother, new ItemStack(Items.CARROT));
        use(father, new ItemStack(Items.CARROT));
        TestGame.tick(player.level(), 100);
        List<GuineaPigEntity> babies = player.level().getEntitiesOfClass(GuineaPigEntity.class,
                player.getBoundingBox().inflate(20), GuineaPigEntity::isBaby);
        assertEquals(1, babies.size());
        assertTrue(List.of(mother.getVariant(), father.getVariant()).contains(babies.getFirst().getVariant()));
    }

    @Test
    void saveAndLoadKeepVariantVoiceHungerAndTame() {
        GuineaPigEntity guineaPig = TestGame.tamedGuineaPig(player, 2, 2);
        guineaPig.setVariant(GuineaPigEntity.Variant.HIMALAYAN);
        guineaPig.setHunger(37);
        CompoundTag tag = new CompoundTag();
        guineaPig.saveWithoutId(new ValueOutput(tag));
        GuineaPigEntity loaded = TestGame.guineaPig(player.level(), 0, 0);
        loaded.load(new ValueInput(tag));
        assertEquals(List.of(GuineaPigEntity.Variant.HIMALAYAN, guineaPig.getVoice(), 37, true),
                List.of(loaded.getVariant(), loaded.getVoice(), loaded.getHunger(), loaded.isTamed()));
    }

    @Test
    void hungerDrainsByTimeAndFasterWhileDriven() {
        GuineaPigEntity idle = TestGame.guineaPig(player.level(), 8, 8);
        GuineaPigEntity driven = ridden();
        player.zza = 1;
        TestGame.tick(player.level(), GuineaPigEntity.HUNGER_TICKS);
        assertEquals(GuineaPigEntity.MAX_HUNGER - 1, idle.getHunger());
        assertEquals(GuineaPigEntity.MAX_HUNGER - 12, driven.getHunger());
    }

    @Test
    void carKitGoesOnTamedAdultsAndShearsTakeItOffForTheOwner() {
        GuineaPigEntity wild = TestGame.guineaPig(player.level(), 2, 2);
        GuineaPigEntity baby = TestGame.tamedGuineaPig(player, 2, 2);
        baby.setBaby(true);
        use(wild, new ItemStack(WheekyWheelsItems.CAR_KIT));
        use(baby, new ItemStack(WheekyWheelsItems.CAR_KIT));
        assertFalse(wild.isSaddled() || baby.isSaddled());

        GuineaPigEntity guineaPig = TestGame.tamedGuineaPig(player, 3, 3);
        use(guineaPig, new ItemStack(WheekyWheelsItems.CAR_KIT));
        ServerPlayer stranger = new ServerPlayer(player.level());
        stranger.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHEARS));
        stranger.interactOn(guineaPig, InteractionHand.MAIN_HAND);
        assertTrue(guineaPig.isSaddled());
        use(guineaPig, new ItemStack(Items.SHEARS));
        assertFalse(guineaPig.isSaddled());
        assertEquals(3, new ItemStack(WheekyWheelsItems.CAR_KIT).getTooltipLines(null, TooltipFlag.NORMAL).size());
    }

    @Test
    void riderDrivesSprintsJumpsAndSharesTheFall() {
        GuineaPigEntity guineaPig = ridden();
        assertSame(guineaPig, player.getVehicle());
        player.zza = 1;
        TestGame.tick(player.level(), 20);
        double cruised = guineaPig.getZ() - 0.5;
        player.setSprinting(true);
        TestGame.tick(player.level(), 20);
        assertTrue(cruised > 0.5 && guineaPig.getZ() - 0.5 > cruised * 2.5, cruised + " then " + guineaPig.getZ());

        guineaPig.onPlayerJump(90);
        double ground = guineaPig.getY();
        TestGame.tick(player.level(), 3);
        assertTrue(guineaPig.getY() > ground + 0.3, "jumped to " + guineaPig.getY());

        guineaPig.setPos(guineaPig.getX(), 12, guineaPig.getZ());
        TestGame.tick(player.level(), 40);
        assertTrue(guineaPig.getHealth() < guineaPig.getMaxHealth() && player.getHealth() < player.getMaxHealth());
    }

    @Test
    void riderFeedsThePigFromTheSeatUnlessItIsFull() {
        GuineaPigEntity guineaPig = ridden();
        guineaPig.setHunger(10);
        ItemStack carrots = new ItemStack(Items.CARROT, 4);
        player.setItemInHand(InteractionHand.MAIN_HAND, carrots);
        player.useItem(InteractionHand.MAIN_HAND);
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(0, 0, 0), Direction.UP));
        GuineaPigEntity other = TestGame.guineaPig(player.level(), 6, 6);
        other.setHealth(5);
        player.interactOn(other, InteractionHand.MAIN_HAND);
        assertEquals(List.of(85, 1, 5.0F), List.of(guineaPig.getHunger(), carrots.getCount(), other.getHealth()));
        guineaPig.setHunger(GuineaPigEntity.MAX_HUNGER);
        player.interactOn(other, InteractionHand.MAIN_HAND);
        assertEquals(7, other.getHealth(), "full and healthy: the use went on to the other pig");
    }

    @Test
    void emptyHandedAttackWhileDrivingHonksOnce() {
        ridden();
        Minecraft client = Minecraft.getInstance();
        ClientLevel clientLevel = new ClientLevel();
        client.player = new LocalPlayer(clientLevel);
        client.serverPlayer = player;
        GuineaPigEntity seen = TestGame.guineaPig(clientLevel, 0, 0);
        seen.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(WheekyWheelsItems.CAR_KIT));
        client.player.startRiding(seen);
        GuineaPigEntity target = TestGame.guineaPig(player.level(), 4, 4);
        client.crosshairPickEntity = target;

        client.startAttack();
        client.startAttack();
        assertEquals(List.of(GuineaPigEntity.HONK_VOLUME), player.level().sounds.stream()
                .filter(s -> s.event() == WheekyWheelsSounds.GUINEA_PIG_WHEEK).map(s -> s.volume()).toList());
        assertEquals(target.getMaxHealth(), target.getHealth());
        client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        client.startAttack();
        assertTrue(target.getHealth() < target.getMaxHealth());
    }
}
