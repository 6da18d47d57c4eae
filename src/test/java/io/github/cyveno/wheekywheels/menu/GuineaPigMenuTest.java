package io.github.cyveno.wheekywheels.menu;

import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.TestGame;
import io.github.cyveno.wheekywheels.client.GuineaPigScreen;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class GuineaPigMenuTest {
    private final ServerPlayer owner = TestGame.player();
    private final Minecraft client = Minecraft.getInstance();

    GuineaPigMenuTest() {
        client.player = new LocalPlayer(new ClientLevel());
        client.serverPlayer = owner;
        client.screen = null;
        owner.setShiftKeyDown(true);
    }

    private GuineaPigEntity kittedPig() {
        GuineaPigEntity pig = TestGame.tamedGuineaPig(owner, 1.5, 0.5);
        pig.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(WheekyWheelsItems.CAR_KIT));
        return pig;
    }

    @Test
    void ownerOpensTheScreenAndMovesTheKit() {
        GuineaPigEntity pig = kittedPig();
        owner.interactOn(pig, InteractionHand.MAIN_HAND);
        GuineaPigScreen screen = assertInstanceOf(GuineaPigScreen.class, client.screen);
        assertEquals("Guinea Pig", screen.getTitle().getString());
        assertTrue(screen.getMenu().slots.get(0).getItem().is(WheekyWheelsItems.CAR_KIT));

        // Shift-clicks: the kit out to the hotbar's last slot (menu slot 36), and back in.
        AbstractContainerMenu menu = owner.containerMenu;
        menu.quickMoveStack(owner, 0);
        assertFalse(pig.isSaddled());
        assertTrue(owner.getInventory().getItem(8).is(WheekyWheelsItems.CAR_KIT));
        menu.quickMoveStack(owner, 36);
        assertTrue(pig.isSaddled());
        // The slot takes only what the pig can wear there.
        menu.quickMoveStack(owner, 0);
        owner.getInventory().setItem(0, new ItemStack(Items.CARROT));
        menu.quickMoveStack(owner, 28);
        assertFalse(pig.isSaddled());
    }

    @Test
    void onlyTheOwnerOfATamedAdultOpensIt() {
        ServerPlayer stranger = new ServerPlayer(owner.level());
        stranger.setShiftKeyDown(true);
        stranger.interactOn(kittedPig(), InteractionHand.MAIN_HAND);
        GuineaPigEntity baby = kittedPig();
        baby.setBaby(true);
        owner.interactOn(baby, InteractionHand.MAIN_HAND);
        owner.interactOn(TestGame.guineaPig(owner.level(), 2.5, 0.5), InteractionHand.MAIN_HAND);
        assertNull(stranger.containerMenu);
        assertNull(owner.containerMenu);
        assertNull(client.screen);

        GuineaPigEntity pig = kittedPig();
        owner.startRiding(pig);
        pig.openCustomInventoryScreen(owner);
        assertInstanceOf(GuineaPigScreen.class, client.screen);
    }
}
