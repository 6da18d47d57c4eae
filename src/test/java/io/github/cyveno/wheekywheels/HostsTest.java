/*
 * Checks each host that starts and calls the mod: the game's registries after start-up and the
 * client's registrations, a separate JVM running the game's main class, and the data generator's
 * files. It also covers the JEI, REI and EMI plugins, the Jade and WTHIT tooltips, a NeoForge
 * event bus and the creative tab. The viewer tests share entrypoint, which finds each plugin, and
 * run, which hands the plugin a registration object; text turns what was recorded into strings.
 */
package io.github.cyveno.wheekywheels;

import static io.github.cyveno.wheekywheels.TestGame.*;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities.GUINEA_PIG;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.emi.emi.api.*;
import io.github.cyveno.wheekywheels.client.compat.NeoForgePlugins.*;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import mezz.jei.api.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.*;
import org.junit.jupiter.api.Test;
import snownee.jade.api.*;

/** Jobs 1, 2 and 24-27: the hosts that start and call the mod. */
class HostsTest {
    static {
        // Only the side effect counts: touching TestGame runs its static initializer, once per
        // JVM, and the returned player is dropped.
        player(); // starts the mod
    }

    /**
     * Six spawn eggs in variant order, then the car kit, which keeps its bare name: cream becomes
     * cream_guinea_pig_spawn_egg. The creative tab test depends on this order.
     */
    static final List<String> ITEMS = Stream.of("cream", "brown", "dutch", "tricolor", "himalayan", "golden", "car_kit")
        .map(item -> item.equals("car_kit") ? item : item + "_guinea_pig_spawn_egg").toList();

    /**
     * Each registry's ids are filtered to the mod's namespace before counting, so content from
     * other namespaces does not change the totals.
     */
    @Test
    void mainAndClientStartsRegisterTheModsContent() {
        // Sounds, particles, entities, items, tabs, menus.
        assertEquals(List.of(5L, 1L, 1L, 7L, 1L, 1L), Stream.of(SOUND_EVENT, PARTICLE_TYPE, ENTITY_TYPE, ITEM, CREATIVE_MODE_TAB, MENU)
            .map(registry -> registry.entries().keySet().stream().filter(id -> id.getNamespace().equals(WheekyWheels.MOD_ID)).count()).toList());
        assertEquals(10, DefaultAttributes.getSupplier(GUINEA_PIG).getValue(Attributes.MAX_HEALTH));
        // The server-bound play payload registry must accept a HonkPayload.
        assertNotNull(net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.serverboundPlay()
            .transfer(new io.github.cyveno.wheekywheels.network.HonkPayload()));
        // On the client side, a renderer for the entity, a provider for the car puff particle and
        // a screen for the menu type must all be registered.
        assertNotNull(net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.get(GUINEA_PIG));
        assertNotNull(net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry.getInstance().providers
            .get(io.github.cyveno.wheekywheels.registry.WheekyWheelsParticles.CAR_PUFF));
        assertNotNull(net.minecraft.client.gui.screens.MenuScreens.SCREENS.get(io.github.cyveno.wheekywheels.menu.GuineaPigMenu.TYPE));
    }

    /** The README's example in a JVM of its own: the commands exist only in development. */
    @Test
    void exampleRunsCommandsOnlyInADevelopmentEnvironment() throws Exception {
        // Each value starts a fresh java from the running JDK with this test's class path, so the
        // mod starts from scratch under that development flag.
        for (boolean development : new boolean[] {true, false}) {
            Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfabric.development=" + development, "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main").redirectErrorStream(true).start();
            // Closing the writer ends the game's input after the one command line.
            try (var in = game.outputWriter()) {
                in.write("wheekywheels popcorn\n");
            }
            // readAllBytes blocks until the process closes its output; stderr is merged in by
            // redirectErrorStream.
            String out = new String(game.getInputStream().readAllBytes());
            // The whole output doubles as the failure message.
            assertTrue(out.contains(development ? "Guinea pigs: 6" : "Unknown command"), out);
        }
    }

    @Test
    void dataGeneratorWritesAFlatModelForEachItem(@org.junit.jupiter.api.io.TempDir Path out) throws Exception {
        // The generator writes into a fresh temporary directory, given as its only argument.
        net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.main(new String[] {out.toString()});
        for (String item : ITEMS) {
            // For car_kit, texture is "wheekywheels:item/car_kit" with its quotes and file is
            // car_kit.json; both files must match exactly, with no whitespace.
            String texture = "\"wheekywheels:item/" + item + "\"", file = item + ".json";
            assertEquals("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":" + texture + "}}",
                Files.readString(out.resolve("assets/wheekywheels/models/item/" + file)));
            assertEquals("{\"model\":{\"type\":\"minecraft:model\",\"model\":" + texture + "}}",
                Files.readString(out.resolve("assets/wheekywheels/items/" + file)));
        }
    }

    @Test
    void viewersShowTheCarKitInfoAndNeoForgeMarksTheirPlugins() {
        // Each viewer's plugin comes from its Fabric entry point, which must be unique, and fills
        // a registration object that is then read back.
        var jei = run(new mezz.jei.api.registration.IRecipeRegistration(), entrypoint("jei_mod_plugin", IModPlugin.class)::registerRecipes);
        var rei = run(new me.shedaniel.rei.api.client.registry.display.DisplayRegistry(),
            entrypoint("rei_client", me.shedaniel.rei.api.client.plugins.REIClientPlugin.class)::registerDisplays);
        var emi = run(new EmiRegistry(), entrypoint("emi", EmiPlugin.class)::register);
        // The expected info: the five keys' translated strings, in order.
        var info = Stream.of("equip", "tame", "drive", "hunger", "remove")
            .map(step -> Component.translatable("info.wheekywheels.car_kit." + step).getString()).toList();
        // Each viewer's entries must be the car kit with exactly those lines; REI also names the
        // display, and EMI gives its recipe id.
        jei.forEach((stack, lines) -> assertEquals(List.of(CAR_KIT, info), List.of(((ItemStack) stack).getItem(), text(lines))));
        rei.forEach(d -> assertEquals(List.of(CAR_KIT, "Car Kit", info), List.of(((ItemStack) d.entry()).getItem(), d.name().getString(), text(d.lines()))));
        emi.forEach(r -> assertEquals(List.of(List.of(dev.emi.emi.api.stack.EmiStack.of(CAR_KIT)), info, "wheekywheels:/info/car_kit"),
            List.of(r.stacks(), text(r.text()), "" + r.id())));
        // The forEach checks above pass on an empty registration, so each viewer must also hold
        // exactly one entry.
        assertEquals(List.of(1, 1, 1), List.of(jei.size(), rei.size(), emi.size()));
        // NeoForge finds these plugin classes by annotation rather than by entry point.
        assertTrue(Jei.class.isAnnotationPresent(JeiPlugin.class) && Emi.class.isAnnotationPresent(EmiEntrypoint.class)
            && Rei.class.isAnnotationPresent(me.shedaniel.rei.forge.REIPluginClient.class) && Jade.class.isAnnotationPresent(WailaPlugin.class));
    }

    @Test
    void jadeAndWthitShowHungerInCarrotsRoundedUpToHalves() throws Exception {
        var pig = kittedGuineaPig(player(), 2, 2);
        var jade = run(new IWailaClientRegistration(), entrypoint("jade", IWailaPlugin.class)::registerClient).get(GuineaPigEntity.class);
        var wthit = mcp.mobius.waila.api.IRegistrar.load().get(GuineaPigEntity.class);
        // Rebuilds both tooltips on every call, so each reading reflects the pig's current hunger
        // and kit.
        Supplier<List<?>> shown = () -> List.of(text(run(new ITooltip(), tooltip -> jade.appendTooltip(tooltip, () -> pig, null))),
            text(run(new mcp.mobius.waila.api.ITooltip(), tooltip -> wthit.appendBody(tooltip, () -> pig, null))));
        // 41 hunger shows as 4.5 carrots, 4.1 rounded up to the next half, while 40 shows as
        // exactly 4.
        pig.setHunger(41);
        assertEquals(Collections.nCopies(2, List.of("Hunger: 4.5 / 10 carrots", "Wearing a car kit")), shown.get());
        pig.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
        pig.setHunger(40);
        assertEquals(Collections.nCopies(2, List.of("Hunger: 4 / 10 carrots")), shown.get());
    }

    @Test
    void neoForgeBusSetsAttributesAndReplacesThePlacement() {
        // Undo the Fabric start, so only the events can set these.
        DefaultAttributes.put(GUINEA_PIG, null);
        SpawnPlacements.register(GUINEA_PIG, null, null, null);
        // A fresh bus, so only WheekyWheelsSpawns' listeners can react to the two events.
        var bus = net.neoforged.bus.api.BusBuilder.builder().build();
        io.github.cyveno.wheekywheels.registry.WheekyWheelsSpawns.init(bus);
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        assertEquals(10, DefaultAttributes.getSupplier(GUINEA_PIG).getValue(Attributes.MAX_HEALTH));
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(GUINEA_PIG));
    }

    @Test
    void creativeTabListsTheEggsInVariantOrderThenTheCarKit() {
        var tab = CREATIVE_MODE_TAB.getValue(TAB.identifier());
        Function<ItemStack, String> id = stack -> ITEM.getKey(stack.getItem()).getPath();
        // The name, the display items by path in ITEMS order and a tricolor egg as the icon are
        // compared as one list.
        assertEquals(List.of("Wheeky Wheels", ITEMS, "tricolor_guinea_pig_spawn_egg"),
            List.of(tab.getDisplayName().getString(), tab.getDisplayItems().stream().map(id).toList(), id.apply(tab.getIconItem())));
    }

    /** The viewer's part: hands the plugin its registration object. */
    static <R> R run(R registration, Consumer<R> plugin) {
        // The same object is returned, so the caller reads whatever the plugin registered into it.
        plugin.accept(registration);
        return registration;
    }

    static <T> T entrypoint(String key, Class<T> type) {
        List<T> found = net.fabricmc.loader.api.FabricLoader.getInstance().getEntrypoints(key, type);
        // Exactly one plugin per key; none or a duplicate fails here.
        assertEquals(1, found.size());
        return found.get(0);
    }

    static List<String> text(List<?> lines) {
        // Each line is cast to Component; anything else throws ClassCastException.
        return lines.stream().map(line -> ((Component) line).getString()).toList();
    }
}
