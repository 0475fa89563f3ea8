// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    static {
        // Only these vanilla entries exist here, unlike Forge's full registries.
        BLOCKS.register("minecraft:air", Blocks.AIR);
        BLOCKS.register("minecraft:water", Blocks.WATER);
        ITEMS.register("minecraft:bucket", Items.f_42446_);
        ITEMS.register("minecraft:cod_bucket", Items.COD_BUCKET);
    }
}
