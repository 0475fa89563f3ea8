/*
 * Declares the mod's eighteen tank blocks through a deferred block register under the "fish_tank"
 * namespace, and on the client gives each one a render layer. The register is attached to the mod
 * event bus in the static initializer, after which each field queues a supplier instead of a built
 * block. Those suppliers build FishTankBlock or TintedFishTankBlock instances only when the
 * registry event fires. The client setup handler reads the built blocks back through
 * RegistryObject.get(), so it relies on registration having already run.
 */
package com.ixtelin.fishtank;

import com.ixtelin.fishtank.block.FishTankBlock;
import com.ixtelin.fishtank.block.TintedFishTankBlock;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FishTankBlocks {
    /**
     * Entries added here get ids in the "fish_tank" namespace, so the FISH_TANK entry below
     * becomes fish_tank:fish_tank.
     */
    private static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "fish_tank");

    static {
        // Java runs static initializers in textual order, so this must stay below REGISTRY's
        // declaration. Attaching to the bus before the fields below add their entries works
        // because the register builds its entries only when the bus fires the registry event.
        REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The lambda is not run here: the register calls it during block registration, and until then
     * FISH_TANK.get() has no block to return. The block's properties come from m_60926_ applied to
     * the vanilla block named in the call.
     */
    public static final RegistryObject<Block> FISH_TANK = REGISTRY.register("fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)));
    /**
     * The sixteen coloured tanks share FishTankBlock and differ only in id and in the vanilla
     * block whose properties they copy. A new colour therefore needs a line here, a matching item
     * in FishTankItems and a render-layer line in ClientSideHandler.
     */
    public static final RegistryObject<Block> WHITE_FISH_TANK = REGISTRY.register("white_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50147_)));
    public static final RegistryObject<Block> ORANGE_FISH_TANK = REGISTRY.register("orange_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50148_)));
    public static final RegistryObject<Block> MAGENTA_FISH_TANK = REGISTRY.register("magenta_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50202_)));
    public static final RegistryObject<Block> LIGHT_BLUE_FISH_TANK = REGISTRY.register("light_blue_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50203_)));
    public static final RegistryObject<Block> YELLOW_FISH_TANK = REGISTRY.register("yellow_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50204_)));
    public static final RegistryObject<Block> LIME_FISH_TANK = REGISTRY.register("lime_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50205_)));
    public static final RegistryObject<Block> PINK_FISH_TANK = REGISTRY.register("pink_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50206_)));
    public static final RegistryObject<Block> GRAY_FISH_TANK = REGISTRY.register("gray_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50207_)));
    public static final RegistryObject<Block> LIGHT_GRAY_FISH_TANK = REGISTRY.register("light_gray_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50208_)));
    public static final RegistryObject<Block> CYAN_FISH_TANK = REGISTRY.register("cyan_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50209_)));
    public static final RegistryObject<Block> PURPLE_FISH_TANK = REGISTRY.register("purple_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50210_)));
    public static final RegistryObject<Block> BLUE_FISH_TANK = REGISTRY.register("blue_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50211_)));
    public static final RegistryObject<Block> BROWN_FISH_TANK = REGISTRY.register("brown_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50212_)));
    public static final RegistryObject<Block> GREEN_FISH_TANK = REGISTRY.register("green_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50213_)));
    public static final RegistryObject<Block> RED_FISH_TANK = REGISTRY.register("red_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50214_)));
    public static final RegistryObject<Block> BLACK_FISH_TANK = REGISTRY.register("black_fish_tank", () -> new FishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50215_)));
    /**
     * This is the only entry built from TintedFishTankBlock rather than FishTankBlock.
     */
    public static final RegistryObject<Block> TINTED_FISH_TANK = REGISTRY.register("tinted_fish_tank", () -> new TintedFishTankBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152498_)));

    /**
     * This handler is registered on the mod bus for the client distribution only, so the
     * render-layer calls, which use client renderer classes, never run on a dedicated server.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientSideHandler {
        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            // Each predicate accepts exactly one render type, so the block is drawn only in that
            // layer. The plain tank is the only one matched against m_110463_; every tank below
            // uses m_110466_. Calling get() is valid here because client setup fires after block
            // registration has filled the RegistryObjects.
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.FISH_TANK.get(), renderType -> renderType == RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.WHITE_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.ORANGE_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.MAGENTA_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.LIGHT_BLUE_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.YELLOW_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.LIME_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.PINK_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.GRAY_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.LIGHT_GRAY_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.CYAN_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.PURPLE_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.BLUE_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.BROWN_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.GREEN_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.RED_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.BLACK_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
            // A block left out of this list keeps its default render layer, so any tank added
            // above needs its own line here too.
            ItemBlockRenderTypes.setRenderLayer(FishTankBlocks.TINTED_FISH_TANK.get(), renderType -> renderType == RenderType.m_110466_());
        }
    }
}
