// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = block("none");
    /**
     * Always reports a still water source; Minecraft's water block works it out from its level
     * property.
     */
    public static final Block WATER = new Block(new BlockBehaviour.Properties("water")) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    };
    public static final Block f_50058_ = block("clear");
    public static final Block f_50147_ = block("white");
    public static final Block f_50148_ = block("orange");
    public static final Block f_50202_ = block("magenta");
    public static final Block f_50203_ = block("light_blue");
    public static final Block f_50204_ = block("yellow");
    public static final Block f_50205_ = block("lime");
    public static final Block f_50206_ = block("pink");
    public static final Block f_50207_ = block("gray");
    public static final Block f_50208_ = block("light_gray");
    public static final Block f_50209_ = block("cyan");
    public static final Block f_50210_ = block("purple");
    public static final Block f_50211_ = block("blue");
    public static final Block f_50212_ = block("brown");
    public static final Block f_50213_ = block("green");
    public static final Block f_50214_ = block("red");
    public static final Block f_50215_ = block("black");
    public static final Block f_152498_ = block("tinted");

    private static Block block(String colour) {
        return new Block(new BlockBehaviour.Properties(colour));
    }
}
