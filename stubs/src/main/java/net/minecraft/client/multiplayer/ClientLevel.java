// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** The client's copy of a level. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** The client's own recipes: what the server sent (ClientboundUpdateRecipesPacket). */
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();

    /** getRecipeManager */
    @Override
    public net.minecraft.world.item.crafting.RecipeManager m_7465_() {
        return recipes;
    }

    /** entitiesForRendering: every entity in the level */
    public Iterable<Entity> m_104735_() {
        return m_6249_((Entity) null, new AABB(-3.0E7, -4096, -3.0E7, 3.0E7, 4096, 3.0E7), e -> true);
    }

    /** Host: the server entity each copy the game's packets made here stands for, by entity id. */
    private final Map<Integer, Entity> hostCopies = new HashMap<>();

    /**
     * Host: the add-entity packet: a copy of a server entity, made through its type, with its id,
     * UUID and state. Players are not copied: the client's own has its server id already.
     */
    public void hostAddCopy(Entity from) {
        if (from instanceof Player || from.m_213877_() || hostCopies.containsKey(from.m_19879_())) return;
        Entity copy = from.m_6095_().m_20615_(this);
        if (copy == null) return;
        copy.m_20234_(from.m_19879_());
        copy.m_20084_(from.m_20148_());
        hostCopyState(from, copy);
        copy.m_146867_();
        hostCopies.put(from.m_19879_(), from);
        m_7967_(copy);
    }

    /**
     * Host: one tick of the server level's packets: entities without a copy get one (add-entity),
     * copies follow their entity (move, set-entity-data), and copies of entities gone from the level
     * are removed (remove-entities).
     */
    public void hostFollow(ServerLevel level) {
        level.hostEntities().forEach(this::hostAddCopy);
        hostCopies.entrySet().removeIf(c -> {
            Entity from = c.getValue(), copy = m_6815_(c.getKey());
            boolean gone = from.m_213877_() || level.m_6815_(c.getKey()) != from;
            if (copy != null && !gone) hostCopyState(from, copy);
            else if (copy != null) copy.m_142687_(Entity.RemovalReason.DISCARDED);
            return gone;
        });
    }

    /**
     * Host: what the move, rotate-head, set-entity-data, set-equipment and update-attributes packets
     * carry (health and custom name are synced data in the game).
     */
    private static void hostCopyState(Entity from, Entity copy) {
        copy.m_146867_();
        copy.m_6034_(from.m_20185_(), from.m_20186_(), from.m_20189_());
        copy.m_6853_(from.m_20096_());
        copy.m_146922_(from.m_146908_());
        copy.m_146926_(from.m_146909_());
        copy.m_5616_(from.m_6080_());
        copy.m_20256_(from.m_20184_());
        copy.m_6593_(from.m_7770_());
        if (from instanceof LivingEntity l && copy instanceof LivingEntity c) {
            c.f_20884_ = c.f_20883_;
            c.f_20883_ = l.f_20883_;
            for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values())
                if (!net.minecraft.world.item.ItemStack.m_41728_(l.m_6844_(slot), c.m_6844_(slot))) c.m_8061_(slot, l.m_6844_(slot).m_41777_());
            c.m_21204_().hostCopyFrom(l.m_21204_());
            c.m_21153_(l.m_21223_());
        }
        copy.m_20088_().hostCopyFrom(from.m_20088_());
    }

    /**
     * Host: the display tick (animateTick): 667 times a block at a random offset of up to 16 blocks
     * from the player, and one of up to 32, is asked to show its ambience (Block.animateTick).
     */
    public void hostAnimateTick(net.minecraft.core.BlockPos at) {
        for (int i = 0; i < 667; i++)
            for (int radius = 16; radius <= 32; radius += 16) {
                net.minecraft.core.BlockPos p = at.m_7918_(f_46441_.m_188503_(radius) - f_46441_.m_188503_(radius),
                        f_46441_.m_188503_(radius) - f_46441_.m_188503_(radius), f_46441_.m_188503_(radius) - f_46441_.m_188503_(radius));
                net.minecraft.world.level.block.state.BlockState state = m_8055_(p);
                if (!state.m_60795_()) state.m_60734_().m_214162_(state, this, p, f_46441_);
            }
    }
}
