package io.github.cyveno.wheekywheels.client.compat;

import io.github.cyveno.wheekywheels.client.HungerHud;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/**
 * Shared text for the recipe and tooltip listers: JEI and REI show the car kit steps as pages of a
 * single info entry, Jade the guinea pig's hunger and car kit lines.
 */
final class GuineaPigInfo {
    private GuineaPigInfo() {}

    static Component[] carKitPage() {
        // The pages show in this order.
        return new Component[]{
                Component.translatable("info.wheekywheels.car_kit.equip"),
                Component.translatable("info.wheekywheels.car_kit.tame"),
                Component.translatable("info.wheekywheels.car_kit.drive"),
                Component.translatable("info.wheekywheels.car_kit.hunger"),
                Component.translatable("info.wheekywheels.car_kit.remove")
        };
    }

    /**
     * The guinea pig's own facts: hunger in carrots, and whether it carries a car kit.
     */
    static void tooltip(GuineaPigEntity guineaPig, Consumer<Component> lines) {
        int halves = HungerHud.halves(guineaPig.getHunger());
        // Same rounding as the HUD row, so the text matches it: 7 halves reads "3.5", 6 reads "3".
        String carrots = halves % 2 == 0 ? String.valueOf(halves / 2) : (halves / 2) + ".5";
        // Arguments are the filled carrots and the row's carrot count.
        lines.accept(Component.translatable("tooltip.wheekywheels.hunger", carrots, HungerHud.CARROTS));
        if (guineaPig.isSaddled()) {
            lines.accept(Component.translatable("tooltip.wheekywheels.car_kit"));
        }
    }
}
