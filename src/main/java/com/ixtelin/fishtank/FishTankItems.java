/*
 * Registers an item for each tank block plus one standalone lid item, using a deferred item
 * register under the "fish_tank" namespace that is attached to the mod event bus in the static
 * initializer. Block items are built through the blockItem helper. Its supplier reads the block's
 * RegistryObject only when the item is constructed during item registration, and by then block
 * registration has filled it. Reading the FishTankBlocks fields here also forces that class to
 * initialize, which attaches the block register to the bus.
 */
package com.ixtelin.fishtank;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FishTankItems {
    private static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "fish_tank");

    static {
        // This must stay below REGISTRY's declaration because static initializers run in textual
        // order.
        REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Each item uses the same id as its block. Passing the RegistryObject rather than calling
     * get() keeps the block lookup deferred until the item is built.
     */
    public static final RegistryObject<Item> FISH_TANK = REGISTRY.register("fish_tank", blockItem(FishTankBlocks.FISH_TANK));
    public static final RegistryObject<Item> WHITE_FISH_TANK = REGISTRY.register("white_fish_tank", blockItem(FishTankBlocks.WHITE_FISH_TANK));
    public static final RegistryObject<Item> ORANGE_FISH_TANK = REGISTRY.register("orange_fish_tank", blockItem(FishTankBlocks.ORANGE_FISH_TANK));
    public static final RegistryObject<Item> MAGENTA_FISH_TANK = REGISTRY.register("magenta_fish_tank", blockItem(FishTankBlocks.MAGENTA_FISH_TANK));
    public static final RegistryObject<Item> LIGHT_BLUE_FISH_TANK = REGISTRY.register("light_blue_fish_tank", blockItem(FishTankBlocks.LIGHT_BLUE_FISH_TANK));
    public static final RegistryObject<Item> YELLOW_FISH_TANK = REGISTRY.register("yellow_fish_tank", blockItem(FishTankBlocks.YELLOW_FISH_TANK));
    public static final RegistryObject<Item> LIME_FISH_TANK = REGISTRY.register("lime_fish_tank", blockItem(FishTankBlocks.LIME_FISH_TANK));
    public static final RegistryObject<Item> PINK_FISH_TANK = REGISTRY.register("pink_fish_tank", blockItem(FishTankBlocks.PINK_FISH_TANK));
    public static final RegistryObject<Item> GRAY_FISH_TANK = REGISTRY.register("gray_fish_tank", blockItem(FishTankBlocks.GRAY_FISH_TANK));
    public static final RegistryObject<Item> LIGHT_GRAY_FISH_TANK = REGISTRY.register("light_gray_fish_tank", blockItem(FishTankBlocks.LIGHT_GRAY_FISH_TANK));
    public static final RegistryObject<Item> CYAN_FISH_TANK = REGISTRY.register("cyan_fish_tank", blockItem(FishTankBlocks.CYAN_FISH_TANK));
    public static final RegistryObject<Item> PURPLE_FISH_TANK = REGISTRY.register("purple_fish_tank", blockItem(FishTankBlocks.PURPLE_FISH_TANK));
    public static final RegistryObject<Item> BLUE_FISH_TANK = REGISTRY.register("blue_fish_tank", blockItem(FishTankBlocks.BLUE_FISH_TANK));
    public static final RegistryObject<Item> BROWN_FISH_TANK = REGISTRY.register("brown_fish_tank", blockItem(FishTankBlocks.BROWN_FISH_TANK));
    public static final RegistryObject<Item> GREEN_FISH_TANK = REGISTRY.register("green_fish_tank", blockItem(FishTankBlocks.GREEN_FISH_TANK));
    public static final RegistryObject<Item> RED_FISH_TANK = REGISTRY.register("red_fish_tank", blockItem(FishTankBlocks.RED_FISH_TANK));
    public static final RegistryObject<Item> BLACK_FISH_TANK = REGISTRY.register("black_fish_tank", blockItem(FishTankBlocks.BLACK_FISH_TANK));
    public static final RegistryObject<Item> TINTED_FISH_TANK = REGISTRY.register("tinted_fish_tank", blockItem(FishTankBlocks.TINTED_FISH_TANK));
    /**
     * This is a plain Item with no block behind it. It gets the same m_41491_ tab argument as the
     * block items.
     */
    public static final RegistryObject<Item> FISH_TANK_LID = REGISTRY.register("fish_tank_lid", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40750_)));

    /**
     * The helper captures the RegistryObject, not the Block, because no block exists yet when
     * these static fields are initialized. Calling block.get() outside the returned supplier would
     * find nothing registered at class load.
     */
    private static Supplier<Item> blockItem(RegistryObject<Block> block) {
        return () -> new BlockItem(block.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40750_));
    }
}
