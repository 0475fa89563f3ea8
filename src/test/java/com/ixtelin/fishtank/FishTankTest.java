/*
 * JUnit tests that drive the mod through FishTankExample. The static load runs once and splits the
 * listing into block and item lines. JUnit makes a new instance per test method, so each test gets
 * a fresh example and level, while the registries stay shared. run sends lines in order and
 * returns only the last answer. at reads a boolean property straight from the level.
 */
package com.ixtelin.fishtank;

import static com.ixtelin.fishtank.block.FishTankBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixtelin.fishtank.example.FishTankExample;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FishTankTest {
    /**
     * The lines are compared by index, so this order matters. Index 0 is the clear tank, whose id
     * has no colour prefix. The 18 colours give 18 blocks and 19 items, the last being the lid.
     */
    private static final List<String> COLOURS = List.of("clear", "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black", "tinted");
    private static List<String> blocks;
    private static List<String> items;
    private final FishTankExample example = new FishTankExample();

    @BeforeAll
    static void load() throws Exception {
        List<String> lines = FishTankExample.load();
        blocks = lines.stream().filter(line -> line.startsWith("block ")).toList();
        items = lines.stream().filter(line -> line.startsWith("item ")).toList();
    }

    private String run(String... lines) {
        String answer = null;
        for (String line : lines) {
            answer = example.run(line);
        }
        return answer;
    }

    private boolean at(int x, int y, int z, BooleanProperty property) {
        return example.level.m_8055_(new BlockPos(x, y, z)).m_61143_(property);
    }

    @Test
    void loadingRegistersEachTankWithItsGlassAndAnItemForEach() {
        assertEquals(COLOURS.size(), blocks.size());
        assertEquals(COLOURS.size() + 1, items.size());
        for (int i = 0; i < COLOURS.size(); i++) {
            // Index 0 gives fish_tank:fish_tank, index 2 gives fish_tank:orange_fish_tank.
            String id = "fish_tank:" + (i == 0 ? "" : COLOURS.get(i) + "_") + "fish_tank";
            assertTrue(blocks.get(i).startsWith("block " + id + " colour=" + COLOURS.get(i) + " "), blocks.get(i));
            assertEquals("item " + id + " tab=decorations places=" + id, items.get(i));
        }
        // The lid is no block item, so its line has no places part.
        assertEquals("item fish_tank:fish_tank_lid tab=decorations", items.get(COLOURS.size()));
    }

    @Test
    void clientSetupRendersTheClearTankCutoutAndTheOthersTranslucent() {
        for (int i = 0; i < blocks.size(); i++) {
            assertTrue(blocks.get(i).endsWith(" layer=" + (i == 0 ? "cutout" : "translucent")), blocks.get(i));
        }
    }

    @Test
    void placingJoinsTanksAndTakesWater() {
        // This builds a 2x2 square. The tank at 1 0 1 has tanks to its north (the white one), west
        // and northwest, so those flags are false. Its open south, northeast and southwest flags
        // stay true.
        run("place 0 0 0 fish_tank:fish_tank", "place 1 0 0 fish_tank:white_fish_tank", "place 0 0 1 fish_tank:fish_tank", "place 1 0 1 fish_tank:fish_tank");
        assertFalse(at(1, 0, 1, NORTH) || at(1, 0, 1, WEST) || at(1, 0, 1, NORTHWEST));
        assertTrue(at(1, 0, 1, SOUTH) && at(1, 0, 1, NORTHEAST) && at(1, 0, 1, SOUTHWEST));
        // An open tank under 0 1 0 clears that tank's DOWN flag. The tank under 5 1 0 gets a lid
        // first, so DOWN stays true.
        run("place 0 1 0 fish_tank:fish_tank", "place 5 0 0 fish_tank:fish_tank", "use 5 0 0 fish_tank:fish_tank_lid", "place 5 1 0 fish_tank:fish_tank");
        assertFalse(at(0, 1, 0, DOWN));
        assertTrue(at(5, 1, 0, DOWN));
        // A tank placed into water at 9 0 0 comes out waterlogged. The one at 5 0 0 was placed in
        // air.
        run("water 9 0 0", "place 9 0 0 fish_tank:fish_tank");
        assertTrue(at(9, 0, 0, WATERLOGGED));
        assertFalse(at(5, 0, 0, WATERLOGGED));
    }

    @Test
    void neighboursKeepTanksInStep() {
        // In an L of three tanks, 0 0 0 loses its east and south walls but keeps the southeast
        // corner until 1 0 1 is filled.
        run("place 0 0 0 fish_tank:fish_tank", "place 1 0 0 fish_tank:fish_tank", "place 0 0 1 fish_tank:fish_tank");
        assertFalse(at(0, 0, 0, EAST) || at(0, 0, 0, SOUTH));
        assertTrue(at(0, 0, 0, SOUTHEAST));
        run("place 1 0 1 fish_tank:fish_tank");
        assertFalse(at(0, 0, 0, SOUTHEAST));
        // Sets a default-state tank directly, skipping placement. One tick must bring its
        // northwest flag into line.
        example.level.m_7731_(new BlockPos(1, 0, 1), FishTankBlocks.FISH_TANK.get().m_49966_(), 3);
        run("tick");
        assertFalse(at(1, 0, 1, NORTHWEST));
        run("break 1 0 1");
        assertTrue(at(0, 0, 0, SOUTHEAST) && at(1, 0, 0, SOUTH));
        // A column at x 4, y 0 to 2, has a side tank at 5 1 0. Water put in the top fills the
        // column below but not the side tank.
        run("place 4 0 0 fish_tank:fish_tank", "place 4 1 0 fish_tank:fish_tank", "place 4 2 0 fish_tank:fish_tank", "place 5 1 0 fish_tank:fish_tank", "water 4 2 0");
        assertTrue(at(4, 0, 0, WATERLOGGED) && at(4, 1, 0, WATERLOGGED));
        assertFalse(at(5, 1, 0, WATERLOGGED));
        assertTrue(run("tick 3").matches("ticked 3, [1-9]\\d* block ticks ran"));
    }

    @Test
    void shapesFollowTheWalls() {
        String alone = run("place 0 0 0 fish_tank:fish_tank", "use 0 0 0 fish_tank:fish_tank_lid", "show 0 0 0");
        // 9 is the length of " outline=", so this cuts out just the outline boxes.
        String outline = alone.substring(alone.indexOf(" outline=") + 9, alone.indexOf(" collision="));
        assertEquals(10, outline.split(" ").length);
        assertTrue(outline.contains("0,15,0,16,16,16") && outline.contains("15,0,1,16,16,15"));
        assertTrue(alone.endsWith(" collision=" + outline));
        // Two 3x3 layers at y 5 and 6. The middle top tank keeps one central box and no collision.
        // The middle bottom tank loses its east wall box.
        for (int x = 0; x < 3; x++) {
            for (int z = 0; z < 3; z++) {
                run("place " + x + " 5 " + z + " fish_tank:fish_tank", "place " + x + " 6 " + z + " fish_tank:fish_tank");
            }
        }
        assertTrue(run("show 1 6 1").endsWith(" outline=4,0,4,12,16,12 collision=none"));
        assertFalse(run("show 1 5 1").contains("15,0,1,16,16,15"));
    }

    @Test
    void theLidGoesOnAndComesOff() {
        assertEquals("PASS; hand empty", run("place 0 0 0 fish_tank:fish_tank", "use 0 0 0 empty sneak"));
        assertEquals("PASS; hand empty", run("use 0 0 0 fish_tank:fish_tank_lid"));
        assertTrue(at(0, 0, 0, UP));
        assertEquals("PASS; hand empty", run("use 0 0 0 empty"));
        assertTrue(at(0, 0, 0, UP));
        // Sneaking empty-handed takes the lid off and drops it as an item at 0.5 1 0.5.
        assertEquals("PASS; hand empty; entity fish_tank:fish_tank_lid x1 at 0.5 1 0.5", run("use 0 0 0 empty sneak"));
        assertFalse(at(0, 0, 0, UP));
        // In creative the lid goes on and still stays in hand.
        assertEquals("PASS; hand fish_tank:fish_tank_lid x1", run("use 0 0 0 fish_tank:fish_tank_lid creative"));
        assertTrue(at(0, 0, 0, UP));
    }

    @Test
    void aFishBucketReleasesItsFishOnlyIntoAWaterloggedTank() {
        assertEquals("PASS; hand minecraft:cod_bucket x1", run("place 0 0 0 fish_tank:fish_tank", "use 0 0 0 minecraft:cod_bucket"));
        run("water 0 0 0");
        // A waterlogged tank gives the empty bucket back, spawns a cod, adds one used stat and
        // fires one placed_block trigger.
        assertEquals("CONSUME; hand minecraft:bucket x1; entity minecraft:cod at 0.5 0 0.5; stat used minecraft:cod_bucket x1; trigger placed_block at 0 0 0", run("use 0 0 0 minecraft:cod_bucket"));
        assertTrue(run("use 0 0 0 minecraft:cod_bucket creative").startsWith("CONSUME; hand minecraft:cod_bucket x1; entity minecraft:cod"));
    }

    @Test
    void waterStopsSkylightAndTheTintedTankBlocksAllLight() {
        // A plain, a watered and a tinted tank at x 0, 2 and 4.
        run("place 0 0 0 fish_tank:fish_tank", "place 2 0 0 fish_tank:fish_tank", "water 2 0 0", "place 4 0 0 fish_tank:tinted_fish_tank");
        assertTrue(run("show 0 0 0").contains(" fluid=minecraft:empty skylight=true light_block=0 "));
        assertTrue(run("show 2 0 0").contains(" fluid=minecraft:water skylight=false light_block=1 "));
        assertTrue(run("show 4 0 0").contains(" fluid=minecraft:empty skylight=false light_block=15 "));
    }

    @Test
    void breakingDropsTheTankAndItsLid() {
        assertEquals("drops fish_tank:red_fish_tank x1", run("place 0 0 0 fish_tank:red_fish_tank", "break 0 0 0"));
        assertEquals("drops fish_tank:fish_tank x1, fish_tank:fish_tank_lid x1", run("place 0 0 0 fish_tank:fish_tank", "use 0 0 0 fish_tank:fish_tank_lid", "break 0 0 0"));
        assertTrue(run("show 0 0 0").startsWith("minecraft:air "));
    }

    @Test
    void theExampleAnswersBadLinesWithAnError() {
        assertEquals("error: unknown command fly", run("fly 0 0 0"));
        assertEquals("error: place is short of arguments", run("place 0 0"));
        assertEquals("error: not a number in show a 0 0", run("show a 0 0"));
        assertEquals("error: unknown item fish_tank:fish", run("use 0 0 0 fish_tank:fish"));
        assertEquals("error: fish_tank:fish_tank_lid places no block", run("place 0 0 0 fish_tank:fish_tank_lid"));
    }
}
