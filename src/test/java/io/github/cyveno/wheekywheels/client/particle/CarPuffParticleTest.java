package io.github.cyveno.wheekywheels.client.particle;

import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.CAR_KIT;
import static org.junit.jupiter.api.Assertions.*;
import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Job 13: exhaust puffs behind a driven guinea pig on the client. */
class CarPuffParticleTest {
    final ClientLevel level = new ClientLevel();
    final Set<Object> seen = new HashSet<>();
    final List<Integer> puffs = new ArrayList<>();

    void tick(int ticks) {
        while (ticks-- > 0) {
            level.tick();
            level.particles.stream().filter(seen::add).forEach(p -> puffs.add((int) level.getDayTime()));
        }
    }

    @Test
    void drivenGuineaPigPuffsBehindAtItsPace() {
        LocalPlayer player = new LocalPlayer(level);
        GuineaPigEntity pig = TestGame.guineaPig(level, 0.5, 0.5);
        pig.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(CAR_KIT));
        player.startRiding(pig);
        // Standing: a puff at once about 0.85 behind, which moves and ends within its lifetime;
        // then one every 30 ticks.
        tick(1);
        var start = level.particles.getFirst().getPos();
        assertEquals(0.85, pig.getZ() - start.z, 0.1);
        tick(1);
        assertNotEquals(start, level.particles.getFirst().getPos());
        tick(27);
        assertTrue(level.particles.isEmpty());
        tick(31);
        // None in water; every 3 ticks sprinting, 6 cruising; none unridden.
        var pos = pig.blockPosition();
        level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        tick(30);
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        player.zza = 1;
        player.setSprinting(true);
        tick(9);
        player.setSprinting(false);
        tick(12);
        player.stopRiding();
        tick(30);
        assertEquals(List.of(1, 31, 91, 94, 97, 100, 106), puffs);
    }
}
