package io.github.cyveno.wheekywheels;

import static io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities.GUINEA_PIG;
import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.CAR_KIT;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import dev.emi.emi.api.*;
import dev.emi.emi.api.stack.EmiStack;
import io.github.cyveno.wheekywheels.client.compat.NeoForgePlugins;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.*;
import java.nio.file.*;
import java.util.List;
import java.util.function.*;
import java.util.stream.Stream;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.forge.REIPluginClient;
import mezz.jei.api.*;
import mezz.jei.api.registration.IRecipeRegistration;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import snownee.jade.api.*;

/** Jobs 24-27: the data generator, the five viewers, a NeoForge mod bus and the creative tab call the mod. */
class HostsTest {
    private static final GuineaPigEntity PIG = TestGame.guineaPig(TestGame.player().level(), 2, 2);
    private static final List<String> ITEMS = Stream.concat(
        Stream.of("cream", "brown", "dutch", "tricolor", "himalayan", "golden").map(egg -> egg + "_guinea_pig_spawn_egg"),
        Stream.of("car_kit")).toList();
    private static final List<String> INFO = Stream.of("equip", "tame", "drive", "hunger", "remove")
        .map(step -> Component.translatable("info.wheekywheels.car_kit." + step).getString()).toList();

    @Test
    void dataGeneratorWritesAFlatModelForEachItem(@TempDir Path out) throws Exception {
        FabricDataGenerator.main(new String[] {out.toString()});
        for (String item : ITEMS) {
            JsonObject model = read(out, "models/item/" + item);
            assertEquals("minecraft:item/generated", model.get("parent").getAsString());
            assertEquals("wheekywheels:item/" + item, model.getAsJsonObject("textures").get("layer0").getAsString());
            assertEquals("wheekywheels:item/" + item, read(out, "items/" + item).getAsJsonObject("model").get("model").getAsString());
        }
    }

    @Test
    void fabricAndNeoForgePluginsShowTheCarKitInfo() {
        assertShowCarKitInfo(entrypoint("jei_mod_plugin", IModPlugin.class),
            entrypoint("rei_client", REIClientPlugin.class), entrypoint("emi", EmiPlugin.class));
        assertTrue(NeoForgePlugins.Jei.class.isAnnotationPresent(JeiPlugin.class));
        assertTrue(NeoForgePlugins.Rei.class.isAnnotationPresent(REIPluginClient.class));
        assertTrue(NeoForgePlugins.Emi.class.isAnnotationPresent(EmiEntrypoint.class));
        assertTrue(NeoForgePlugins.Jade.class.isAnnotationPresent(WailaPlugin.class));
        assertShowCarKitInfo(new NeoForgePlugins.Jei(), new NeoForgePlugins.Rei(), new NeoForgePlugins.Emi());
    }

    @Test
    void jadeAndWthitShowHungerInCarrotsAndTheCarKit() throws Exception {
        var wthit = mcp.mobius.waila.WailaPlugins.load().get(GuineaPigEntity.class);
        Function<GuineaPigEntity, List<String>> wthitLines =
            pig -> text(run(new mcp.mobius.waila.api.ITooltip(), tooltip -> wthit.appendBody(tooltip, () -> pig, null)));
        for (var viewer : List.of(jade(entrypoint("jade", IWailaPlugin.class)), jade(new NeoForgePlugins.Jade()), wthitLines)) {
            PIG.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(CAR_KIT));
            PIG.setHunger(45);
            assertEquals(List.of("Hunger: 4.5 / 10 carrots", "Wearing a car kit"), viewer.apply(PIG));
            PIG.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
            PIG.setHunger(40);
            assertEquals(List.of("Hunger: 4 / 10 carrots"), viewer.apply(PIG));
            PIG.setHunger(0);
            assertEquals(List.of("Hunger: 0 / 10 carrots"), viewer.apply(PIG));
        }
    }

    @Test
    void neoForgeBusSetsAttributesAndReplacesThePlacement() {
        // Undo what the Fabric start set, so only the events can set it again.
        DefaultAttributes.put(GUINEA_PIG, AttributeSupplier.builder().build());
        SpawnPlacements.register(GUINEA_PIG, new SpawnPlacementType() {}, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (t, l, r, p, random) -> false);
        IEventBus bus = BusBuilder.builder().build();
        WheekyWheelsSpawns.init(bus);
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        AttributeSupplier attributes = DefaultAttributes.getSupplier(GUINEA_PIG);
        assertEquals(10, attributes.getValue(Attributes.MAX_HEALTH));
        assertEquals(0.25, attributes.getValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(GUINEA_PIG));
    }

    @Test
    void creativeTabListsTheEggsInVariantOrderThenTheCarKit() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(WheekyWheelsItems.TAB.identifier());
        assertEquals("Wheeky Wheels", tab.getDisplayName().getString());
        assertEquals(ITEMS, tab.getDisplayItems().stream().map(HostsTest::id).toList());
        assertEquals("tricolor_guinea_pig_spawn_egg", id(tab.getIconItem()));
    }

    private static void assertShowCarKitInfo(IModPlugin jei, REIClientPlugin rei, EmiPlugin emi) {
        var info = only(run(new IRecipeRegistration(), jei::registerRecipes));
        var display = only(run(new DisplayRegistry(), rei::registerDisplays));
        var recipe = only(run(new EmiRegistry(), emi::register));
        assertEquals(List.of(CAR_KIT, CAR_KIT, List.of(EmiStack.of(CAR_KIT))), List.of(
            ((ItemStack) info.ingredient()).getItem(), ((ItemStack) display.entry()).getItem(), recipe.stacks()));
        assertEquals(List.of(INFO, INFO, INFO), List.of(text(info.lines()), text(display.lines()), text(recipe.text())));
        assertEquals("Car Kit", display.name().getString());
        assertEquals("wheekywheels:/info/car_kit", recipe.id().toString());
    }

    private static Function<GuineaPigEntity, List<String>> jade(IWailaPlugin plugin) {
        var provider = run(new IWailaClientRegistration(), plugin::registerClient).get(GuineaPigEntity.class);
        return pig -> text(run(new ITooltip(), tooltip -> provider.appendTooltip(tooltip, () -> pig, null)));
    }

    /** Plays the viewer's part: hands the plugin the registration object, then reads it. */
    private static <R> R run(R registration, Consumer<R> plugin) {
        plugin.accept(registration);
        return registration;
    }

    private static <T> T entrypoint(String key, Class<T> type) {
        return only(FabricLoader.getInstance().getEntrypoints(key, type));
    }

    private static <T> T only(List<T> found) {
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static List<String> text(List<?> lines) {
        return lines.stream().map(line -> ((Component) line).getString()).toList();
    }

    private static JsonObject read(Path out, String file) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve("assets/wheekywheels/" + file + ".json"))).getAsJsonObject();
    }

    private static String id(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
    }
}
