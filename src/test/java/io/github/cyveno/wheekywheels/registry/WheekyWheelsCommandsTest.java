package io.github.cyveno.wheekywheels.registry;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.entity.GuineaPigBehaviourTest.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import java.util.*;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

/** Job 22: the /wheekywheels commands, typed by a player. */
class WheekyWheelsCommandsTest {
    @Test
    void subcommandsActOnGuineaPigsWithin16Blocks() {
        var player = player();
        var near = List.of(guineaPig(player.level(), 3, 0), guineaPig(player.level(), -3, 0));
        var far = guineaPig(player.level(), 20, 0);
        Map<String, Predicate<GuineaPigEntity>> acts = new LinkedHashMap<>();
        acts.put("popcorn", pig -> anim(pig, "movement").contains(".popcorn"));
        for (var voice : List.of("eat", "graze", "groom")) acts.put(voice, pig -> anim(pig, "voice").contains("." + voice));
        acts.put("wheek", GuineaPigEntity::isAboutToWheek);
        acts.put("standoff", GuineaPigEntity::isInStandoff);
        acts.put("hunger 50", pig -> pig.getHunger() == 50);
        acts.put("alarm", GuineaPigEntity::isAlarmed);
        acts.forEach((command, acted) -> {
            assertEquals("Guinea pigs: 2", run(player, "wheekywheels " + command));
            assertTrue(near.stream().allMatch(acted) && !acted.test(far), command);
        });
        assertNotEquals("Guinea pigs: 2", run(player, "wheekywheels hunger 101"));
        player.permissionLevel = 0;
        assertNotEquals("Guinea pigs: 2", run(player, "wheekywheels hunger 0"));
        assertTrue(near.stream().allMatch(pig -> pig.getHunger() == 50));
        player.permissionLevel = 2;
        player.setPos(60, 1, 0);
        assertEquals("No guinea pigs within 16 blocks", run(player, "wheekywheels popcorn"));
    }
}
