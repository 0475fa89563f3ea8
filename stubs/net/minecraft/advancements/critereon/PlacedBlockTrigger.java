// Stand-in for Minecraft's PlacedBlockTrigger.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class PlacedBlockTrigger {
    public final List<Map.Entry<ServerPlayer, BlockPos>> fired = new ArrayList<>();

    /**
     * Only records player and position, ignoring the stack. Minecraft tests advancement criteria
     * instead.
     */
    public void m_59469_(ServerPlayer player, BlockPos pos, ItemStack stack) {
        fired.add(Map.entry(player, pos));
    }
}
