// Stand-in for the game's equippable component: the slot, which entities may wear it, and its
// equip and shear behaviour.
package net.minecraft.world.item.equipment;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(
    EquipmentSlot slot, Holder<SoundEvent> equipSound, List<EntityType<?>> allowedEntities,
    boolean equipOnInteract, boolean canBeSheared, Holder<SoundEvent> shearingSound
) {
    public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

    public boolean canBeEquippedBy(EntityType<?> type) {
        return allowedEntities.isEmpty() || allowedEntities.contains(type);
    }

    public InteractionResult equipOnTarget(Player player, LivingEntity target, ItemStack stack) {
        if (!target.isEquippableInSlot(stack, slot) || !target.getItemBySlot(slot).isEmpty() || !target.isAlive()) {
            return InteractionResult.PASS;
        }
        // Splits on the client too and marks no guaranteed drop, unlike the game.
        target.setItemSlot(slot, stack.split(1));
        target.playSound(equipSound.value(), 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    public static class Builder {
        private final EquipmentSlot slot;
        /**
         * Null unless set; the game's builder starts from the generic armour equip sound.
         */
        private Holder<SoundEvent> equipSound;
        private Holder<SoundEvent> shearingSound;
        private List<EntityType<?>> allowedEntities = List.of();
        private boolean equipOnInteract;
        private boolean canBeSheared;

        Builder(EquipmentSlot slot) { this.slot = slot; }

        public Builder setEquipSound(Holder<SoundEvent> sound) {
            this.equipSound = sound;
            return this;
        }

        public Builder setAllowedEntities(EntityType<?>... types) {
            this.allowedEntities = List.of(types);
            return this;
        }

        public Builder setEquipOnInteract(boolean equipOnInteract) {
            this.equipOnInteract = equipOnInteract;
            return this;
        }

        public Builder setCanBeSheared(boolean canBeSheared) {
            this.canBeSheared = canBeSheared;
            return this;
        }

        public Builder setShearingSound(Holder<SoundEvent> sound) {
            this.shearingSound = sound;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, equipSound, allowedEntities, equipOnInteract, canBeSheared, shearingSound);
        }
    }
}
