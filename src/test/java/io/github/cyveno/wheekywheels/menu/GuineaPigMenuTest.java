package io.github.cyveno.wheekywheels.menu;

import static io.github.cyveno.wheekywheels.registry.WheekyWheelsItems.CAR_KIT;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.client.GuineaPigScreen;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** Job 12: the pig's menu, opened by its owner, moves the car kit. */
class GuineaPigMenuTest {
    final ServerPlayer owner = TestGame.player();
    final Minecraft client = Minecraft.getInstance();

    GuineaPigEntity kittedPig() {
        GuineaPigEntity pig = TestGame.tamedGuineaPig(owner, 1.5, 0.5);
        pig.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(CAR_KIT));
        return pig;
    }

    @Test
    void ownerOfATamedAdultOpensTheScreenAndMovesTheKit() {
        client.player = new LocalPlayer(new ClientLevel());
        client.serverPlayer = owner;
        client.screen = null;
        owner.setShiftKeyDown(true);
        // Not for a stranger or on a baby.
        ServerPlayer stranger = new ServerPlayer(owner.level());
        stranger.setShiftKeyDown(true);
        stranger.interactOn(kittedPig(), MAIN_HAND);
        GuineaPigEntity baby = kittedPig();
        baby.setBaby(true);
        owner.interactOn(baby, MAIN_HAND);
        assertNull(stranger.containerMenu);
        assertNull(owner.containerMenu);

        GuineaPigEntity pig = kittedPig();
        owner.interactOn(pig, MAIN_HAND);
        GuineaPigScreen screen = assertInstanceOf(GuineaPigScreen.class, client.screen);
        assertEquals("Guinea Pig", screen.getTitle().getString());
        assertTrue(screen.getMenu().slots.get(0).getItem().is(CAR_KIT));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(176, 166);
        screen.render(graphics, 0, 0, 0);
        assertEquals("wheekywheels:container/guinea_pig", graphics.sprites().getFirst().id().toString());
        // Shift-clicks: the kit out to the hotbar's last slot (menu slot 36), and back in.
        var menu = owner.containerMenu;
        menu.quickMoveStack(owner, 0);
        assertFalse(pig.isSaddled());
        assertTrue(owner.getInventory().getItem(8).is(CAR_KIT));
        menu.quickMoveStack(owner, 36);
        assertTrue(pig.isSaddled());
        // The slot takes only what the pig can wear there.
        menu.quickMoveStack(owner, 0);
        owner.getInventory().setItem(0, new ItemStack(Items.CARROT));
        menu.quickMoveStack(owner, 28);
        assertFalse(pig.isSaddled());
        // Riding, the inventory key opens it.
        client.screen = null;
        owner.startRiding(pig);
        pig.openCustomInventoryScreen(owner);
        assertInstanceOf(GuineaPigScreen.class, client.screen);
    }
}
