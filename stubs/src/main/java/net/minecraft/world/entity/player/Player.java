// Stand-in for the game's player: inventory, hands, riding, and the use and attack of what it
// holds, with Fabric's use callbacks fired before the game's own use.
package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.selected, stack);
        else super.setItemSlot(slot, stack);
    }

    /** The stand-in's players play survival. */
    public boolean hasInfiniteMaterials() { return false; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public boolean isLocalPlayer() { return false; }

    /** The game's uses of the hand, on an entity, in the air or on a block: Fabric's callback first. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        InteractionResult fabric = UseEntityCallback.EVENT.invoker()
            .interact(this, level(), hand, entity, new EntityHitResult(entity));
        if (fabric != InteractionResult.PASS) return fabric;
        ItemStack stack = getItemInHand(hand);
        InteractionResult result = entity.interact(this, hand);
        if (result.consumesAction()) return result;
        return !stack.isEmpty() && entity instanceof LivingEntity living
            ? stack.getItem().interactLivingEntity(stack, this, living, hand) : InteractionResult.PASS;
    }

    public InteractionResult useItem(InteractionHand hand) {
        // Only Fabric's callback runs; the item's own use is never called, unlike the game.
        return UseItemCallback.EVENT.invoker().interact(this, level(), hand);
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        InteractionResult fabric = UseBlockCallback.EVENT.invoker().interact(this, level(), hand, hit);
        if (fabric != InteractionResult.PASS) return fabric;
        ItemStack stack = getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(this, hand, hit));
    }

    /**
     * A fixed 1 damage; the game's attack reads the attack damage attribute and adds enchantments,
     * critical hits and knockback.
     */
    public void attack(Entity target) { target.hurt(new DamageSource("player", this, position()), 1.0F); }
}
