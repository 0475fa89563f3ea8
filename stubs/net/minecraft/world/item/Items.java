// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42446_ = new Item(new Item.Properties());
    public static final Item COD_BUCKET = new MobBucketItem("minecraft:cod", new Item.Properties());
}
