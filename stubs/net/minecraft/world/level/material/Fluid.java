// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid {
    public final String name;
    private final int tickDelay;

    public Fluid(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    /**
     * Ignores falling, which Minecraft stores in the fluid state.
     */
    public FluidState m_76068_(boolean falling) {
        return new FluidState(this);
    }

    public int m_6718_(LevelAccessor level) {
        return tickDelay;
    }
}
