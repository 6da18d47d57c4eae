package io.github.cyveno.wheekywheels.registry;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.entity.GuineaPigBehaviourTest.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import java.util.*;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

/** Job 22; eat stands for graze and groom. */
class WheekyWheelsCommandsTest {
    @Test
    void subcommandsActOnGuineaPigsWithin16Blocks() {
        var player = player();
        var near = List.of(guineaPig(player.level(), 3, 0), guineaPig(player.level(), -3, 0));
        guineaPig(player.level(), 20, 0);
        var acts = new LinkedHashMap<String, Predicate<GuineaPigEntity>>();
        acts.put("popcorn", pig -> anim(pig, "movement").contains(".popcorn"));
        acts.put("eat", pig -> anim(pig, "voice").contains(".eat"));
        acts.put("wheek", GuineaPigEntity::isAboutToWheek);
        acts.put("standoff", GuineaPigEntity::isInStandoff);
        acts.put("hunger 50", pig -> pig.getHunger() == 50);
        acts.put("alarm", GuineaPigEntity::isAlarmed);
        acts.forEach((command, acted) -> {
            assertEquals("Guinea pigs: 2", run(player, "wheekywheels " + command));
            assertTrue(near.stream().allMatch(acted));
        });
        assertNotEquals("Guinea pigs: 2", run(player, "wheekywheels hunger 101"));
        player.setPos(60, 1, 0);
        assertEquals("No guinea pigs within 16 blocks", run(player, "wheekywheels eat"));
        player.permissionLevel = 0;
        assertNotEquals("No guinea pigs within 16 blocks", run(player, "wheekywheels eat"));
    }
}
