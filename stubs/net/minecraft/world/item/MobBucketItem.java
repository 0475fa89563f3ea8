// Stand-in for Minecraft's MobBucketItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MobBucketItem extends Item {
    private final String fish;

    public MobBucketItem(String fish, Item.Properties properties) {
        super(properties);
        this.fish = fish;
    }

    /**
     * Always passes with the held stack. Minecraft's bucket use traces a target and can empty the
     * bucket.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public void m_142131_(Player player, Level level, ItemStack stack, BlockPos pos) {
        level.m_7967_(new Entity(fish, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5));
    }
}
