// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public abstract class Level implements LevelAccessor {
    public abstract FluidState m_6425_(BlockPos pos);

    public abstract void m_7731_(BlockPos pos, BlockState state, int flags);

    public abstract boolean m_5776_();

    public abstract void m_7967_(Entity entity);
}
