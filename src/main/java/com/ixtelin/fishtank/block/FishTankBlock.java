/*
 * Models a glass fish tank that joins with neighbouring tanks into one enclosure. Each state holds
 * flags for a lid, a floor, four side walls and four corner posts, plus a water flag. Placement
 * and neighbour updates recompute the floor, wall and corner flags from which nearby blocks are
 * also tanks. Another method refreshes only the corners from the diagonal blocks. The outline and
 * collision shapes are built from the panels whose flags are set. Using the tank with a mob
 * bucket, a lid item, or an empty hand while sneaking releases fish or fits or removes the lid,
 * and the drops include the lid when one is fitted.
 */
package com.ixtelin.fishtank.block;

import com.google.common.collect.ImmutableList;
import com.ixtelin.fishtank.FishTankItems;

import java.util.List;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A tank block built from glass behaviour that can also be waterlogged; a true wall or corner flag
 * means that panel is present, and a false one means the space opens into a neighbouring tank.
 */
public class FishTankBlock
    extends AbstractGlassBlock
    implements SimpleWaterloggedBlock
{
    public static final BooleanProperty UP = BlockStateProperties.f_61366_;
    public static final BooleanProperty DOWN = BlockStateProperties.f_61367_;
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;
    /**
     * The four corner flags are new properties made from plain names. Each controls a 1 by 1 post
     * at one vertical edge of the block, which the side panels leave uncovered.
     */
    public static final BooleanProperty NORTHEAST = BooleanProperty.m_61465_("northeast");
    public static final BooleanProperty SOUTHEAST = BooleanProperty.m_61465_("southeast");
    public static final BooleanProperty SOUTHWEST = BooleanProperty.m_61465_("southwest");
    public static final BooleanProperty NORTHWEST = BooleanProperty.m_61465_("northwest");
    /**
     * Read by placement, neighbour updates, the fluid and shape methods and the use handler, so
     * every path that changes water content goes through this one flag.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public FishTankBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // The default is a lone, unlidded, dry tank: floor, all four walls and all four corners
        // on, UP and WATERLOGGED off.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(UP, false).m_61124_(DOWN, true).m_61124_(NORTH, true).m_61124_(EAST, true).m_61124_(SOUTH, true).m_61124_(WEST, true).m_61124_(NORTHEAST, true).m_61124_(SOUTHEAST, true).m_61124_(SOUTHWEST, true).m_61124_(NORTHWEST, true).m_61124_(WATERLOGGED, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // The placement state is derived from the eight horizontal neighbours and the block below;
        // the block above is not read here, and UP keeps its default of false.
        BlockGetter level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        var fluidState = context.m_43725_().m_6425_(context.m_8083_());
        BlockPos belowPos = pos.m_7495_();
        BlockPos northPos = pos.m_122012_();
        BlockPos eastPos = pos.m_122029_();
        BlockPos southPos = pos.m_122019_();
        BlockPos westPos = pos.m_122024_();
        BlockPos northeastPos = pos.m_122012_().m_122029_();
        BlockPos southeastPos = pos.m_122019_().m_122029_();
        BlockPos southwestPos = pos.m_122019_().m_122024_();
        BlockPos northwestPos = pos.m_122012_().m_122024_();
        BlockState below = level.m_8055_(belowPos);
        BlockState north = level.m_8055_(northPos);
        BlockState east = level.m_8055_(eastPos);
        BlockState south = level.m_8055_(southPos);
        BlockState west = level.m_8055_(westPos);
        BlockState northeast = level.m_8055_(northeastPos);
        BlockState southeast = level.m_8055_(southeastPos);
        BlockState southwest = level.m_8055_(southwestPos);
        BlockState northwest = level.m_8055_(northwestPos);
        // DOWN stays true unless the block below is a tank without a lid, so stacking onto an open
        // tank merges the two into one tall tank, while a lidded tank below keeps its own floor. A
        // wall is dropped when that face has a tank. A corner post is dropped only when both of
        // its side neighbours and the diagonal block are all tanks. For example, in a 2 by 2
        // square, each tank loses the corner at the square's centre, leaving an open middle.
        // WATERLOGGED is set when the fluid at the spot matches Fluids.f_76193_.
        return this.m_49966_().m_61124_(DOWN, (!(below.m_60734_() instanceof FishTankBlock) || below.m_60734_() instanceof FishTankBlock && below.m_61143_(UP)))
                .m_61124_(NORTH, !(north.m_60734_() instanceof FishTankBlock)).m_61124_(EAST, !(east.m_60734_() instanceof FishTankBlock)).m_61124_(SOUTH, !(south.m_60734_() instanceof FishTankBlock)).m_61124_(WEST, !(west.m_60734_() instanceof FishTankBlock)).m_61124_(NORTHEAST, (!(north.m_60734_() instanceof FishTankBlock) || !(northeast.m_60734_() instanceof FishTankBlock) || !(east.m_60734_() instanceof FishTankBlock))).m_61124_(SOUTHEAST, (!(south.m_60734_() instanceof FishTankBlock) || !(southeast.m_60734_() instanceof FishTankBlock) || !(east.m_60734_() instanceof FishTankBlock))).m_61124_(SOUTHWEST, (!(south.m_60734_() instanceof FishTankBlock) || !(southwest.m_60734_() instanceof FishTankBlock) || !(west.m_60734_() instanceof FishTankBlock))).m_61124_(NORTHWEST, (!(north.m_60734_() instanceof FishTankBlock) || !(northwest.m_60734_() instanceof FishTankBlock) || !(west.m_60734_() instanceof FishTankBlock))).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        // Passes its own position, its block and the value 1 to the level; nothing else happens on
        // placement.
        level.m_186460_(pos, state.m_60734_(), 1);
    }

    /**
     * Rewrites only the four corner flags. A corner depends on a diagonal block, which does not
     * share a face with this tank. Walls, floor, lid and water are left as they are in the given
     * state.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        BlockPos northPos = pos.m_122012_();
        BlockPos eastPos = pos.m_122029_();
        BlockPos southPos = pos.m_122019_();
        BlockPos westPos = pos.m_122024_();
        BlockPos northeastPos = pos.m_122012_().m_122029_();
        BlockPos southeastPos = pos.m_122019_().m_122029_();
        BlockPos southwestPos = pos.m_122019_().m_122024_();
        BlockPos northwestPos = pos.m_122012_().m_122024_();
        BlockState northState = level.m_8055_(northPos);
        BlockState eastState = level.m_8055_(eastPos);
        BlockState southState = level.m_8055_(southPos);
        BlockState westState = level.m_8055_(westPos);
        BlockState northeastState = level.m_8055_(northeastPos);
        BlockState southeastState = level.m_8055_(southeastPos);
        BlockState southwestState = level.m_8055_(southwestPos);
        BlockState northwestState = level.m_8055_(northwestPos);
        // The new state is written with flag value 3. Corner rules match placement: a post is
        // removed only when all three blocks around that corner are tanks.
        level.m_7731_(pos, state.m_61124_(NORTHEAST, (!(northState.m_60734_() instanceof FishTankBlock) || !(northeastState.m_60734_() instanceof FishTankBlock) || !(eastState.m_60734_() instanceof FishTankBlock))).m_61124_(SOUTHEAST, (!(southState.m_60734_() instanceof FishTankBlock) || !(southeastState.m_60734_() instanceof FishTankBlock) || !(eastState.m_60734_() instanceof FishTankBlock))).m_61124_(SOUTHWEST, (!(southState.m_60734_() instanceof FishTankBlock) || !(southwestState.m_60734_() instanceof FishTankBlock) || !(westState.m_60734_() instanceof FishTankBlock))).m_61124_(NORTHWEST, (!(northState.m_60734_() instanceof FishTankBlock) || !(northwestState.m_60734_() instanceof FishTankBlock) || !(westState.m_60734_() instanceof FishTankBlock))), 3);
        // Ends with the same call the placement method makes, again with its own position and the
        // value 1.
        level.m_186460_(pos, state.m_60734_(), 1);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos)
    {
        // Returns true only when the tank holds no water.
        return !state.m_61143_(WATERLOGGED);
    }

    @Override
    public FluidState m_5888_(BlockState state)
    {
        // A waterlogged tank reports Fluids.f_76193_ through its m_76068_ call with false;
        // otherwise it defers to the parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState updatingState, LevelAccessor level, BlockPos pos, BlockPos updatingPos)
    {
        // While waterlogged, the fluid is passed to the level together with a delay read from the
        // fluid itself, before any flags are recalculated.
        if (state.m_61143_(WATERLOGGED))
        {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        // Recomputes every flag except UP from the same neighbours and rules as placement. Lids
        // therefore change only through the use handler.
        BlockPos down = pos.m_7495_();
        BlockPos northPos = pos.m_122012_();
        BlockPos eastPos = pos.m_122029_();
        BlockPos southPos = pos.m_122019_();
        BlockPos westPos = pos.m_122024_();
        BlockPos northeastPos = pos.m_122012_().m_122029_();
        BlockPos southeastPos = pos.m_122019_().m_122029_();
        BlockPos southwestPos = pos.m_122019_().m_122024_();
        BlockPos northwestPos = pos.m_122012_().m_122024_();
        BlockState belowState = level.m_8055_(down);
        BlockState northState = level.m_8055_(northPos);
        BlockState eastState = level.m_8055_(eastPos);
        BlockState southState = level.m_8055_(southPos);
        BlockState westState = level.m_8055_(westPos);
        BlockState northeastState = level.m_8055_(northeastPos);
        BlockState southeastState = level.m_8055_(southeastPos);
        BlockState southwestState = level.m_8055_(southwestPos);
        BlockState northwestState = level.m_8055_(northwestPos);
        // WATERLOGGED can only turn on here, never off. It becomes true when the tank directly
        // above is waterlogged, so water spreads downward through a stacked column as each tank is
        // updated. A dry tank above, or a block that is not a tank, leaves the current value
        // unchanged.
        BlockState newState = state.m_61124_(DOWN, (!(belowState.m_60734_() instanceof FishTankBlock) || belowState.m_60734_() instanceof FishTankBlock && belowState.m_61143_(UP))).m_61124_(NORTH, !(northState.m_60734_() instanceof FishTankBlock)).m_61124_(EAST, !(eastState.m_60734_() instanceof FishTankBlock)).m_61124_(SOUTH, !(southState.m_60734_() instanceof FishTankBlock)).m_61124_(WEST, !(westState.m_60734_() instanceof FishTankBlock)).m_61124_(NORTHEAST, (!(northState.m_60734_() instanceof FishTankBlock) || !(northeastState.m_60734_() instanceof FishTankBlock) || !(eastState.m_60734_() instanceof FishTankBlock))).m_61124_(SOUTHEAST, (!(southState.m_60734_() instanceof FishTankBlock) || !(southeastState.m_60734_() instanceof FishTankBlock) || !(eastState.m_60734_() instanceof FishTankBlock))).m_61124_(SOUTHWEST, (!(southState.m_60734_() instanceof FishTankBlock) || !(southwestState.m_60734_() instanceof FishTankBlock) || !(westState.m_60734_() instanceof FishTankBlock))).m_61124_(NORTHWEST, (!(northState.m_60734_() instanceof FishTankBlock) || !(northwestState.m_60734_() instanceof FishTankBlock) || !(westState.m_60734_() instanceof FishTankBlock))).m_61124_(WATERLOGGED, level.m_8055_(pos.m_7494_()).m_60734_() instanceof FishTankBlock ? level.m_8055_(pos.m_7494_()).m_61143_(WATERLOGGED) || state.m_61143_(WATERLOGGED) : state.m_61143_(WATERLOGGED));
        // Requests the same follow-up as placement, using this block and the value 1, so the
        // corner pass also runs after each neighbour change.
        level.m_186460_(pos, this, 1);
        return newState;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // All eleven flags must be registered here, or the defaults and the updates that set them
        // would refer to properties the state does not have.
        builder.m_61104_(UP, DOWN, NORTH, EAST, WEST, SOUTH, NORTHEAST, SOUTHEAST, SOUTHWEST, NORTHWEST, WATERLOGGED);
    }

    /**
     * The outline is a union of thin panels on a 0 to 16 scale. Lid and floor are full 16 by 16
     * slabs one unit thick. Side walls span 1 to 15, leaving the 1 by 1 edge columns to the corner
     * flags, so a wall and a corner can be turned off independently.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        VoxelShape shape = Shapes.m_83040_();
        if (state.m_61143_(UP))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 15, 0, 16, 16, 16));
        }
        if (state.m_61143_(DOWN))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 0, 16, 1, 16));
        }
        if (state.m_61143_(NORTH))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(1, 0, 0, 15, 16, 1));
        }
        if (state.m_61143_(EAST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(15, 0, 1, 16, 16, 15));
        }
        if (state.m_61143_(SOUTH))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(1, 0, 15, 15, 16, 16));
        }
        if (state.m_61143_(WEST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 1, 1, 16, 15));
        }
        if (state.m_61143_(NORTHEAST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(15, 0, 0, 16, 16, 1));
        }
        if (state.m_61143_(SOUTHEAST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(15, 0, 15, 16, 16, 16));
        }
        if (state.m_61143_(SOUTHWEST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 15, 1, 16, 16));
        }
        if (state.m_61143_(NORTHWEST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 0, 1, 16, 1));
        }
        // When the shape still compares equal to the starting value, it is replaced by an 8 by 8
        // column from 4 to 12 on both horizontal axes, spanning the full height.
        if (shape == Shapes.m_83040_())
        {
            shape = Block.m_49796_(4, 0, 4, 12, 16, 12);
        }
        return shape;
    }

    /**
     * Same panels as the outline but with no fallback. If every flag is false, as for a tank in
     * the middle of a 3 by 3 by 2 block with an open top, nothing collides and entities can pass
     * through it.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        VoxelShape shape = Shapes.m_83040_();
        if (state.m_61143_(UP))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 15, 0, 16, 16, 16));
        }
        if (state.m_61143_(DOWN))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 0, 16, 1, 16));
        }
        if (state.m_61143_(NORTH))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(1, 0, 0, 15, 16, 1));
        }
        if (state.m_61143_(EAST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(15, 0, 1, 16, 16, 15));
        }
        if (state.m_61143_(SOUTH))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(1, 0, 15, 15, 16, 16));
        }
        if (state.m_61143_(WEST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 1, 1, 16, 15));
        }
        if (state.m_61143_(NORTHEAST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(15, 0, 0, 16, 16, 1));
        }
        if (state.m_61143_(SOUTHEAST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(15, 0, 15, 16, 16, 16));
        }
        if (state.m_61143_(SOUTHWEST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 15, 1, 16, 16));
        }
        if (state.m_61143_(NORTHWEST))
        {
            shape = Shapes.m_83110_(shape, Block.m_49796_(0, 0, 0, 1, 16, 1));
        }
        return shape;
    }

    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter getter, BlockPos pos)
    {
        // A fixed box inset by one unit on every side, independent of the flags.
        return Block.m_49796_(1, 1, 1, 15, 15, 15);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        // A mob bucket is handled first and always returns here, so lid handling never sees a
        // bucket.
        if (player.m_21120_(hand).m_41720_() instanceof MobBucketItem mobBucket)
        {
            if (!state.m_61143_(WATERLOGGED))
            {
                // A dry tank lets the bucket run its normal use, and the returned stack replaces
                // the one in the hand.
                InteractionResultHolder<ItemStack> interact = mobBucket.m_7203_(level, player, hand);
                player.m_21008_(hand, interact.m_19095_());
                return interact.m_19089_();
            } else
            {
                // A waterlogged tank releases the bucket's contents at this tank's position.
                // Server players fire the criteria trigger, and the stat for this bucket item is
                // recorded. The hand then receives the stack chosen by getEmptySuccessItem.
                mobBucket.m_142131_(player, level, player.m_21120_(hand), pos);
                if (player instanceof ServerPlayer serverPlayer)
                {
                    CriteriaTriggers.f_10591_.m_59469_(serverPlayer, pos, player.m_21120_(hand));
                }
                player.m_36246_(Stats.f_12982_.m_12902_(mobBucket));
                InteractionResultHolder<ItemStack> interact = InteractionResultHolder.m_19092_(getEmptySuccessItem(player.m_21120_(hand), player), level.m_5776_());
                player.m_21008_(hand, interact.m_19095_());
                return interact.m_19089_();
            }
        }
        // Holding the lid item fits a lid and, unless m_7500_ is true for the player, uses one
        // from the stack. There is no return here, so control falls through to the removal check.
        if (player.m_21120_(hand).m_150930_(FishTankItems.FISH_TANK_LID.get()))
        {
            if (!player.m_7500_())
            {
                player.m_21120_(hand).m_41774_(1);
            }
            level.m_7731_(pos, state.m_61124_(UP, true), 3);
        }
        // Removal needs an empty hand, sneaking and a fitted lid. It reads the original state, so
        // a lid fitted earlier in this same call is not seen.
        if (player.m_21120_(hand).m_41619_() && player.m_6144_() && state.m_61143_(UP))
        {
            level.m_7731_(pos, state.m_61124_(UP, false), 3);
            Random random = new Random();
            // The lid drops at the block's centre, one block up, with an upward speed of 0.1. Each
            // horizontal speed is a random value from 0 up to, but not including, 0.1.
            ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, new ItemStack(FishTankItems.FISH_TANK_LID.get(), 1), random.nextDouble() / 10, 0.1, random.nextDouble() / 10);
            level.m_7967_(item);
        }
        // Every path that falls through to here reports PASS, including fitting and removing the
        // lid.
        return InteractionResult.PASS;
    }

    /**
     * Returns a new single Items.f_42446_ stack when the player's f_35937_ ability flag is false;
     * otherwise the held stack itself is returned unchanged.
     */
    public static ItemStack getEmptySuccessItem(ItemStack itemStack, Player player)
    {
        return !player.m_150110_().f_35937_ ? new ItemStack(Items.f_42446_) : itemStack;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Any non-empty result from the parent loot is used as is, and no lid is added to it.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        // With nothing from the parent, the tank drops itself, plus one lid item when UP is set.
        if (state.m_61143_(UP)) {
            return ImmutableList.of(new ItemStack(this), new ItemStack(FishTankItems.FISH_TANK_LID.get()));
        } else {
            return ImmutableList.of(new ItemStack(this));
        }
    }
}
