// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

/** The attribute supplier of each living entity type: vanilla ones here, the mod's from EntityAttributeCreationEvent. */
public class DefaultAttributes {
    /**
     * Only the types put below and those added through the host methods have a supplier here; the
     * game's table covers every vanilla living entity type, so getSupplier gives null for the rest
     * in this stub.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.PLAYER, Player.m_36340_().m_22265_());
        SUPPLIERS.put(EntityType.f_20499_, Wolf.m_30425_().m_22265_());
        SUPPLIERS.put(EntityType.f_20566_, EnderMan.m_32541_().m_22265_());
        SUPPLIERS.put(EntityType.f_20460_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22281_, 15.0).m_22265_());
        SUPPLIERS.put(EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0).m_22265_());
        SUPPLIERS.put(EntityType.f_20491_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 14.0).m_22268_(Attributes.f_22281_, 4.0).m_22265_());
        SUPPLIERS.put(EntityType.f_20551_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22277_, 48.0).m_22265_());
        SUPPLIERS.put(EntityType.f_20453_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0).m_22268_(Attributes.f_22277_, 100.0).m_22265_());
        SUPPLIERS.put(EntityType.f_20468_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2).m_22265_());
        SUPPLIERS.put(EntityType.f_20497_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        SUPPLIERS.put(EntityType.f_20512_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 50.0).m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22281_, 7.0).m_22265_());
        SUPPLIERS.put(EntityType.f_217015_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0).m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22282_, 1.5).m_22268_(Attributes.f_22281_, 30.0).m_22265_());
        SUPPLIERS.put(EntityType.WITHER, Monster.m_33035_().m_22268_(Attributes.f_22276_, 300.0).m_22268_(Attributes.f_22279_, 0.6).m_22268_(Attributes.f_22284_, 4.0).m_22265_());
        SUPPLIERS.put(EntityType.ENDER_DRAGON, Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0).m_22265_());
        SUPPLIERS.put(EntityType.ELDER_GUARDIAN, Monster.m_33035_().m_22268_(Attributes.f_22276_, 80.0).m_22268_(Attributes.f_22281_, 8.0).m_22265_());
    }

    /** getSupplier */
    @Nullable
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }

    /** hasSupplier */
    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    /** host: store the suppliers from EntityAttributeCreationEvent (the launcher calls this after posting it) */
    public static void hostPut(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

    /** host: store every supplier of an EntityAttributeCreationEvent map */
    public static void hostPut(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        // A type that already has a supplier is quietly replaced here, while Forge rejects such a
        // duplicate entry from the creation event with an exception.
        for (Map.Entry<EntityType<? extends LivingEntity>, AttributeSupplier> e : map.entrySet()) SUPPLIERS.put(e.getKey(), e.getValue());
    }

    /** host: add attributes from EntityAttributeModificationEvent (value NaN keeps the attribute's default) */
    public static void hostAdd(EntityType<? extends LivingEntity> type, Attribute a, double value) {
        AttributeSupplier old = SUPPLIERS.get(type);
        AttributeSupplier.Builder b = old == null ? new AttributeSupplier.Builder() : new AttributeSupplier.Builder(old);
        if (Double.isNaN(value)) b.m_22266_(a); else b.m_22268_(a, value);
        SUPPLIERS.put(type, b.m_22265_());
    }
}
