// Stand-in for the game's spawn egg: used on a block, it spawns its type on the face clicked,
// then applies the egg's entity data.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getPlayer().level() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        ItemStack stack = context.getPlayer().getItemInHand(context.getHand());
        TypedEntityData<EntityType<?>> data = stack.get(DataComponents.ENTITY_DATA);
        // Always the block beside the clicked face; the game spawns inside a clicked block that
        // has no collision shape.
        BlockPos pos = context.hit().getBlockPos().relative(context.hit().getDirection());
        Entity entity = data.type().spawn(level, pos, EntitySpawnReason.SPAWN_ITEM_USE);
        if (entity == null) return InteractionResult.PASS;
        data.loadInto(entity);
        if (!context.getPlayer().hasInfiniteMaterials()) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
