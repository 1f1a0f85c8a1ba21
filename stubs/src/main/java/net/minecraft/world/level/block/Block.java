// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.WorldgenHost;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultState;
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.hostCreate(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** createBlockStateDefinition: subclasses add their properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** box: a shape from pixel coordinates 0..16 */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }

    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { }

    /** animateTick (client display tick) */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { }

    /** getDescriptionId */
    public String m_7705_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
            descriptionId = id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    /** getName */
    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }

    /** asItem: the item that places this block, or air */
    @Override
    public Item m_5456_() { return Item.m_41439_(this); }

    /** Forge: the experience dropped when broken */
    public int getExpDrop(BlockState state, LevelReader level, RandomSource randomSource, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
        return 0;
    }

    /** playerWillDestroy: a player's break is about to remove this block */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { }

    /**
     * dropResources: rolls the block's loot table data/ns/loot_tables/blocks/id.json (none, no
     * drops) for the state and pops each stack at pos. The stand-in reads item entries (one a roll,
     * from those whose block_state_property conditions the state meets), no more.
     */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        JsonObject table = level instanceof ServerLevel && id != null
                ? WorldgenHost.read("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json") : null;
        if (table == null) return;
        for (JsonElement pool : table.getAsJsonArray("pools"))
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0; roll--) {
                List<JsonObject> entries = new ArrayList<>();
                for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries"))
                    if (hostMeets(state, e.getAsJsonObject())) entries.add(e.getAsJsonObject());
                if (entries.isEmpty()) continue;
                // Each entry has equal odds here, with weight ignored, and exactly one item drops
                // with no functions applied. The block entity, breaker and tool are never read, so
                // enchantments such as silk touch or fortune change nothing, unlike the game.
                String item = entries.get(level.m_213780_().m_188503_(entries.size())).get("name").getAsString();
                ItemEntity drop = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))));
                drop.m_32060_();
                level.m_7967_(drop);
            }
    }

    /**
     * Every condition is read as a block_state_property check with a block and a properties
     * object, whereas the game supports many other condition kinds.
     */
    private static boolean hostMeets(BlockState state, JsonObject entry) {
        if (entry.has("conditions"))
            for (JsonElement c : entry.getAsJsonArray("conditions")) {
                JsonObject cond = c.getAsJsonObject();
                if (ForgeRegistries.BLOCKS.getValue(new ResourceLocation(cond.get("block").getAsString())) != state.m_60734_()) return false;
                for (Map.Entry<String, JsonElement> p : cond.getAsJsonObject("properties").entrySet()) {
                    Property<?> prop = state.m_60734_().m_49965_().m_61081_(p.getKey());
                    if (prop == null || !prop.m_6215_(p.getValue().getAsString()).equals(Optional.of(state.m_61148_().get(prop)))) return false;
                }
            }
        return true;
    }

    /** Forge: whether entities can climb this block */
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return false; }

    /** host: tag lookup (membership is kept by TagKey) */
    public static boolean hostIsInTag(Block block, TagKey<Block> tag) { return tag.hostContains(block); }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id.toString()) + "}";
    }
}
