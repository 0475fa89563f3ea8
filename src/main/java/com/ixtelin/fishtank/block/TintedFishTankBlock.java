/*
 * Fish tank block that overrides two light queries, which show prints as skylight and light_block.
 * m_7420_ always gives false, and m_7753_ returns the level's m_7469_, ignoring the state and
 * position.
 */
package com.ixtelin.fishtank.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TintedFishTankBlock
    extends FishTankBlock
{
    public TintedFishTankBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos)
    {
        return false;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos)
    {
        return level.m_7469_();
    }
}
