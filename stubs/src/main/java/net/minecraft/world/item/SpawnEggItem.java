// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** A spawn egg: using it on a block spawns its entity type on that block's face. */
public class SpawnEggItem extends Item {
    private static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        if (type != null)
            BY_ID.put(type, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel serverLevel))
            return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos clicked = context.m_8083_();
        Direction face = context.m_43719_();
        BlockPos at = level.m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(face);
        EntityType<?> type = m_43228_(stack.m_41783_());
        Entity entity = type.m_20615_(serverLevel);
        if (entity != null) {
            entity.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            serverLevel.m_7967_(entity);
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    /** eggs */
    public static Iterable<SpawnEggItem> m_43233_() {
        return BY_ID.values();
    }

    /** getType: the EntityTag id if set, else the egg's own type */
    public EntityType<?> m_43228_(CompoundTag tag) {
        if (tag != null && tag.m_128425_("EntityTag", 10)) {
            CompoundTag entityTag = tag.m_128469_("EntityTag");
            if (entityTag.m_128425_("id", 8)) {
                EntityType<?> t = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES
                        .getValue(new net.minecraft.resources.ResourceLocation(entityTag.m_128461_("id")));
                if (t != null)
                    return t;
            }
        }
        return getDefaultType();
    }

    /** The egg's own type (Forge's eggs resolve it late). */
    protected EntityType<?> getDefaultType() {
        return defaultType;
    }
}
