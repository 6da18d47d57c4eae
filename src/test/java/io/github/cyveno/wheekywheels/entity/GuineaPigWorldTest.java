package io.github.cyveno.wheekywheels.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsSounds;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

/** Jobs 3 to 11: the guinea pig in the world, driven as the game drives it. */
class GuineaPigWorldTest {
    private final ServerPlayer player = TestGame.player();

    private InteractionResult use(GuineaPigEntity guineaPig, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.interactOn(guineaPig, InteractionHand.MAIN_HAND);
    }

    private GuineaPigEntity saddled() {
        GuineaPigEntity guineaPig = TestGame.tamedGuineaPig(player, 3.5, 0.5);
        use(guineaPig, new ItemStack(WheekyWheelsItems.CAR_KIT));
        return guineaPig;
    }

    @Test
    void spawnsNaturallyByEggAndByWeight() {
        assertEquals(List.of(5, 4, 6), BiomeModifications.getSpawns(Biomes.MEADOW).stream()
                .map(s -> List.of(s.weight(), s.min(), s.max())).findFirst().orElseThrow());
        assertEquals(4, BiomeModifications.getSpawns(Biomes.PLAINS).getFirst().weight());
        assertTrue(SpawnPlacements.checkSpawnRules(WheekyWheelsEntities.GUINEA_PIG, player.level(),
                EntitySpawnReason.NATURAL, new BlockPos(0, 1, 0), player.getRandom()));
        player.level().setBlockAndUpdate(new BlockPos(5, 0, 5), Blocks.STONE.defaultBlockState());
        assertFalse(SpawnPlacements.checkSpawnRules(WheekyWheelsEntities.GUINEA_PIG, player.level(),
                EntitySpawnReason.NATURAL, new BlockPos(5, 1, 5), player.getRandom()));

        Map<GuineaPigEntity.Variant, Integer> counts = new EnumMap<>(GuineaPigEntity.Variant.class);
        GuineaPigEntity guineaPig = TestGame.guineaPig(player.level(), 0, 0);
        for (int i = 0; i < 1000; i++) {
            guineaPig.finalizeSpawn(player.level(), null, EntitySpawnReason.NATURAL, null);
            counts.merge(guineaPig.getVariant(), 1, Integer::sum);
        }
        assertEquals(6, counts.size());
        counts.forEach((variant, n) -> assertTrue(variant == GuineaPigEntity.Variant.GOLDEN
                || n > counts.get(GuineaPigEntity.Variant.GOLDEN), variant + " " + counts));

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
            assertEquals(InteractionResult.SUCCESS_SERVER, use(guineaPig, new ItemStack(Items.CARROT)));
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

        GuineaPigEntity baby = TestGame.tamedGuineaPig(player, 2, 2);
        baby.setBaby(true);
        use(baby, new ItemStack(Items.CARROT));
        assertEquals(-24000 + 2400, baby.getAge());

        ItemStack wheat = new ItemStack(Items.WHEAT, 2);
        assertEquals(InteractionResult.PASS, use(TestGame.guineaPig(player.level(), 2, 2), wheat));
        GuineaPigEntity hurt = TestGame.guineaPig(player.level(), 2, 2);
        hurt.setHealth(5);
        use(hurt, wheat);
        assertEquals(1, wheat.getCount());
        assertEquals(6, hurt.getHealth());
        assertFalse(hurt.isTamed());
    }

    @Test
    void twoInLoveBreedOneBabyOfAParentsVariant() {
        GuineaPigEntity mother = TestGame.tamedGuineaPig(player, 2, 2);
        GuineaPigEntity father = TestGame.tamedGuineaPig(player, 3, 2);
        mother.setVariant(GuineaPigEntity.Variant.GOLDEN);
        father.setVariant(GuineaPigEntity.Variant.DUTCH);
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
        GuineaPigEntity loaded = WheekyWheelsEntities.GUINEA_PIG.create(player.level(), EntitySpawnReason.NATURAL);
        loaded.load(new ValueInput(tag));
        assertEquals(GuineaPigEntity.Variant.HIMALAYAN, loaded.getVariant());
        assertEquals(guineaPig.getVoice(), loaded.getVoice());
        assertEquals(37, loaded.getHunger());
        assertTrue(loaded.isTamed());
    }

    @Test
    void hungerDrainsByTimeAndFasterWhileDriven() {
        GuineaPigEntity idle = TestGame.guineaPig(player.level(), 8, 8);
        GuineaPigEntity driven = saddled();
        use(driven, ItemStack.EMPTY);
        player.zza = 1;
        TestGame.tick(player.level(), GuineaPigEntity.HUNGER_TICKS);
        assertEquals(GuineaPigEntity.MAX_HUNGER - 1, idle.getHunger());
        assertEquals(GuineaPigEntity.MAX_HUNGER - GuineaPigEntity.HUNGER_TICKS / GuineaPigEntity.DRIVING_HUNGER_TICKS,
                driven.getHunger());
    }

    @Test
    void carKitGoesOnTamedAdultsAndShearsTakeItOffForTheOwner() {
        assertTrue(saddled().isSaddled());
        GuineaPigEntity wild = TestGame.guineaPig(player.level(), 2, 2);
        GuineaPigEntity baby = TestGame.tamedGuineaPig(player, 2, 2);
        baby.setBaby(true);
        for (GuineaPigEntity guineaPig : List.of(wild, baby)) {
            use(guineaPig, new ItemStack(WheekyWheelsItems.CAR_KIT));
            assertFalse(guineaPig.isSaddled());
        }
        GuineaPigEntity guineaPig = saddled();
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
        GuineaPigEntity guineaPig = saddled();
        assertEquals(InteractionResult.SUCCESS, use(guineaPig, ItemStack.EMPTY));
        assertSame(guineaPig, player.getVehicle());
        player.zza = 1;
        TestGame.tick(player.level(), 20);
        double cruised = guineaPig.getZ() - 0.5;
        player.setSprinting(true);
        TestGame.tick(player.level(), 20);
        assertTrue(cruised > 0.5, "cruised " + cruised);
        assertTrue(guineaPig.getZ() - 0.5 - cruised > cruised * 1.5, "sprinted " + guineaPig.getZ());

        guineaPig.onPlayerJump(90);
        double ground = guineaPig.getY();
        TestGame.tick(player.level(), 3);
        assertTrue(guineaPig.getY() > ground + 0.3, "jumped to " + guineaPig.getY());

        guineaPig.setPos(guineaPig.getX(), 12, guineaPig.getZ());
        TestGame.tick(player.level(), 40);
        assertTrue(guineaPig.getHealth() < guineaPig.getMaxHealth());
        assertTrue(player.getHealth() < player.getMaxHealth());
    }

    @Test
    void riderFeedsThePigFromTheSeat() {
        GuineaPigEntity guineaPig = saddled();
        use(guineaPig, ItemStack.EMPTY);
        guineaPig.setHunger(10);
        ItemStack carrots = new ItemStack(Items.CARROT, 4);
        player.setItemInHand(InteractionHand.MAIN_HAND, carrots);
        assertEquals(InteractionResult.SUCCESS, player.useItem(InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS,
                player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(0, 0, 0), Direction.UP)));
        GuineaPigEntity other = TestGame.guineaPig(player.level(), 6, 6);
        other.setHealth(5);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(other, InteractionHand.MAIN_HAND));
        assertEquals(85, guineaPig.getHunger());
        assertEquals(1, carrots.getCount());
        assertEquals(5, other.getHealth(), "the ridden pig ate it");
        guineaPig.setHunger(GuineaPigEntity.MAX_HUNGER);
        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(other, InteractionHand.MAIN_HAND));
        assertEquals(7, other.getHealth(), "full and healthy: the use went on to the other pig");
    }

    @Test
    void emptyHandedAttackWhileDrivingHonksOnce() {
        GuineaPigEntity guineaPig = saddled();
        use(guineaPig, ItemStack.EMPTY);
        Minecraft client = Minecraft.getInstance();
        ClientLevel clientLevel = new ClientLevel();
        client.player = new LocalPlayer(clientLevel);
        client.serverPlayer = player;
        GuineaPigEntity seen = TestGame.guineaPig(clientLevel, 0, 0);
        seen.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(WheekyWheelsItems.CAR_KIT));
        client.player.startRiding(seen);
        GuineaPigEntity target = TestGame.guineaPig(player.level(), 4, 4);
        client.crosshairPickEntity = target;

        int before = player.level().sounds.size();
        client.startAttack();
        client.startAttack();
        List<Float> honks = player.level().sounds.subList(before, player.level().sounds.size()).stream()
                .filter(s -> s.event() == WheekyWheelsSounds.GUINEA_PIG_WHEEK).map(s -> s.volume()).toList();
        assertEquals(List.of(GuineaPigEntity.HONK_VOLUME), honks);
        assertEquals(target.getMaxHealth(), target.getHealth());

        client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        client.startAttack();
        assertNotEquals(target.getMaxHealth(), target.getHealth());
    }
}
