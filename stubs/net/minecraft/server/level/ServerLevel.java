// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block) {
    }

    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<ScheduledTick, Long> ticks = new LinkedHashMap<>();
    private final RandomSource random = new RandomSource() {
    };
    private long gameTime;

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_5888_(state);
    }

    /**
     * Flags are ignored here. Each neighbour is reshaped at once by a recursive call, which stops
     * where a state comes back unchanged, unlike Minecraft's bounded neighbour updates.
     */
    @Override
    public void m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.equals(old)) {
            return;
        }
        states.put(pos, state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = new BlockPos(pos.m_123341_() - direction.x, pos.m_123342_() - direction.y, pos.m_123343_() - direction.z);
            BlockState neighbour = m_8055_(neighbourPos);
            m_7731_(neighbourPos, neighbour.m_60734_().m_7417_(neighbour, direction, state, this, neighbourPos, pos), flags);
        }
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    @Override
    public void m_7967_(Entity entity) {
        entities.add(entity);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        ticks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay);
    }

    /**
     * Fluid ticks are dropped here, while Minecraft schedules them.
     */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    public int tick() {
        gameTime++;
        List<ScheduledTick> due = ticks.entrySet().stream().filter(tick -> tick.getValue() <= gameTime).map(Map.Entry::getKey).toList();
        int run = 0;
        for (ScheduledTick tick : due) {
            ticks.remove(tick);
            BlockState state = m_8055_(tick.pos());
            if (state.m_60734_() == tick.block()) {
                tick.block().m_213897_(state, this, tick.pos(), random);
                run++;
            }
        }
        return run;
    }
}
