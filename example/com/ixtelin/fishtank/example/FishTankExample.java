/*
 * Loads the mod named in META-INF/mods.toml from the class path and drives it through text
 * commands. load finds the mod's classes and constructs its @Mod class. It then posts the block,
 * item and client-setup events and returns one line per registered block and item of that mod. run
 * parses one command per call and applies it to the level field. Every command of an instance
 * shares that field, so a tank placed by one line is still there for the next. main prints the
 * listing, then answers each non-blank line from standard input until input ends.
 */
package com.ixtelin.fishtank.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class FishTankExample {
    /**
     * Prints at most two decimals and drops trailing zeros: 0.5 stays 0.5, 1.0 becomes 1 and 16.0
     * becomes 16.
     */
    private static final DecimalFormat NUMBER = new DecimalFormat("0.##");
    /**
     * Public so tests can read block states straight from the level after a command.
     */
    public final ServerLevel level = new ServerLevel();

    public static void main(String[] args) throws Exception {
        load().forEach(System.out::println);
        FishTankExample example = new FishTankExample();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(example.run(line));
            }
        }
    }

    public static List<String> load() throws Exception {
        ClassLoader loader = FishTankExample.class.getClassLoader();
        URL descriptor = loader.getResource("META-INF/mods.toml");
        // Takes the first modId = "..." in the file. The captured id is both the @Mod value to
        // match and the registry prefix for the listing.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(descriptor.openStream().readAllBytes()));
        if (!modId.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        // Two getParent calls climb from META-INF/mods.toml to the directory that holds META-INF.
        // Path.of needs a URI of an open file system, so the descriptor must lie in a plain
        // directory rather than inside a jar.
        Path root = Path.of(descriptor.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Sorting fixes the load order. For example, com/ixtelin/fishtank/FishTank.class
            // becomes com.ixtelin.fishtank.FishTank, and it is loaded without running its static
            // initialisers.
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                // getConstructor needs a public no-argument constructor, otherwise load throws
                // NoSuchMethodException.
                type.getConstructor().newInstance();
            }
        }
        EventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only MOD-bus subscribers whose dist list includes CLIENT are registered. Loading
            // them again with initialize set to true runs their static initialisers here.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                bus.register(Class.forName(type.getName(), true, loader));
            }
        }
        // Events go out as blocks, then items, then client setup. The listing below reads the
        // registry entries and render layers these produce.
        bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new FMLClientSetupEvent());
        List<String> lines = new ArrayList<>();
        String prefix = modId.group(1) + ":";
        ForgeRegistries.BLOCKS.entries.forEach((id, block) -> {
            if (id.startsWith(prefix)) {
                // Checks cutout, then translucent. A block allowed in neither gets an empty layer=
                // value.
                String layers = Stream.of(RenderType.m_110463_(), RenderType.m_110466_()).filter(type -> ItemBlockRenderTypes.canRenderInLayer(block, type)).map(RenderType::name).collect(Collectors.joining(","));
                lines.add("block " + id + " colour=" + block.properties.colour + " layer=" + layers);
            }
        });
        ForgeRegistries.ITEMS.entries.forEach((id, item) -> {
            if (id.startsWith(prefix)) {
                // Only a BlockItem adds places=<block key>.
                lines.add("item " + id + " tab=" + item.category.name() + (item instanceof BlockItem blockItem ? " places=" + ForgeRegistries.BLOCKS.getKey(blockItem.block) : ""));
            }
        });
        return lines;
    }

    /**
     * Dispatches on the first word. Words 1 to 3 are x, y and z for every command but tick.
     * Arguments are evaluated left to right, so place 0 0 fails in pos on words[3] and gets the
     * short-of-arguments answer. NumberFormatException extends IllegalArgumentException, so its
     * catch must stay above the general one, or bad numbers would print the raw parse message.
     */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            return switch (words[0]) {
                case "place" -> place(pos(words), words[4]);
                case "water" -> water(pos(words));
                // Every word after the item id is a flag. Only sneak and creative are looked for.
                case "use" -> use(pos(words), words[4], Arrays.asList(words).subList(5, words.length));
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "show" -> show(pos(words));
                case "break" -> breakBlock(pos(words));
                default -> "error: unknown command " + words[0];
            };
        } catch (IndexOutOfBoundsException e) {
            return "error: " + words[0] + " is short of arguments";
        } catch (NumberFormatException e) {
            return "error: not a number in " + line.trim();
        } catch (IllegalArgumentException e) {
            return "error: " + e.getMessage();
        }
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }

    private String place(BlockPos pos, String id) {
        if (!(item(id) instanceof BlockItem blockItem)) {
            throw new IllegalArgumentException(id + " places no block");
        }
        // The answer reads the position back because neighbour updates made during the set can
        // change it again.
        level.m_7731_(pos, blockItem.block.m_5573_(new BlockPlaceContext(level, pos)), 3);
        return "placed " + describe(level.m_8055_(pos));
    }

    /**
     * A waterloggable block gets its property set to true and air becomes water. Anything else is
     * refused with its registry key in the message.
     */
    private String water(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof SimpleWaterloggedBlock) {
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true), 3);
        } else if (state.m_60734_() == Blocks.AIR) {
            level.m_7731_(pos, Blocks.WATER.m_49966_(), 3);
        } else {
            throw new IllegalArgumentException(ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " takes no water");
        }
        return "watered " + describe(level.m_8055_(pos));
    }

    /**
     * A fresh player is built for each use, so hand, sneaking, creative mode and stats never carry
     * over. The id empty leaves the hand empty.
     */
    private String use(BlockPos pos, String id, List<String> flags) {
        ServerPlayer player = new ServerPlayer();
        player.m_21008_(InteractionHand.MAIN_HAND, id.equals("empty") ? ItemStack.EMPTY : new ItemStack(item(id)));
        player.shiftKeyDown = flags.contains("sneak");
        player.m_150110_().f_35937_ = flags.contains("creative");
        // Counts are taken before the call, so only the entities and triggers this use added get
        // reported.
        int entities = level.entities.size();
        int triggers = CriteriaTriggers.f_10591_.fired.size();
        BlockState state = level.m_8055_(pos);
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        StringBuilder line = new StringBuilder(result + "; hand " + stack(player.m_21120_(InteractionHand.MAIN_HAND)));
        level.entities.subList(entities, level.entities.size()).forEach(entity -> line.append("; entity ").append(entity(entity)));
        // Each stat's value is read as an Item, e.g. stat used minecraft:cod_bucket x1.
        player.stats.forEach((stat, count) -> line.append("; stat ").append(stat.type().name()).append(' ').append(ForgeRegistries.ITEMS.getKey((Item) stat.value())).append(" x").append(count));
        CriteriaTriggers.f_10591_.fired.subList(triggers, CriteriaTriggers.f_10591_.fired.size()).forEach(fired -> line.append("; trigger placed_block at ").append(coordinates(fired.getValue())));
        return line.toString();
    }

    /**
     * A count of zero or less runs no ticks and reports 0.
     */
    private String tick(int count) {
        int run = 0;
        for (int i = 0; i < count; i++) {
            run += level.tick();
        }
        return "ticked " + count + ", " + run + " block ticks ran";
    }

    private String show(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        CollisionContext context = new CollisionContext() {
        };
        return describe(state) + " fluid=" + level.m_6425_(pos).m_76152_().name + " skylight=" + block.m_7420_(state, level, pos) + " light_block=" + block.m_7753_(state, level, pos)
                + " outline=" + boxes(block.m_5940_(state, level, pos, context)) + " collision=" + boxes(block.m_5939_(state, level, pos, context));
    }

    private String breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Drops are read from the state before it is replaced with air. The loot builder is empty.
        List<ItemStack> drops = state.m_60734_().m_7381_(state, new LootContext.Builder());
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        return "drops " + (drops.isEmpty() ? "nothing" : drops.stream().map(FishTankExample::stack).collect(Collectors.joining(", ")));
    }

    private static String describe(BlockState state) {
        // The registry key, then one space-led name=value pair per property.
        return ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + state.values().entrySet().stream().map(value -> " " + value.getKey().name() + "=" + value.getValue()).collect(Collectors.joining());
    }

    private static String stack(ItemStack stack) {
        return stack.m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.getCount();
    }

    private static String entity(Entity entity) {
        // Item entities show their stack, others their type, e.g. fish_tank:fish_tank_lid x1 at
        // 0.5 1 0.5.
        return (entity instanceof ItemEntity item ? stack(item.stack) : entity.type) + " at " + NUMBER.format(entity.x) + " " + NUMBER.format(entity.y) + " " + NUMBER.format(entity.z);
    }

    private static String coordinates(BlockPos pos) {
        return pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
    }

    private static String boxes(VoxelShape shape) {
        // Numbers are joined by commas and boxes by spaces, e.g. 4,0,4,12,16,12. A shape without
        // boxes prints none.
        return shape.boxes().isEmpty() ? "none" : shape.boxes().stream().map(box -> Arrays.stream(box).mapToObj(NUMBER::format).collect(Collectors.joining(","))).collect(Collectors.joining(" "));
    }
}
