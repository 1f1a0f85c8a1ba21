// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

/** The kinds of synced values. */
public class EntityDataSerializers {
    /** BYTE */
    public static final EntityDataSerializer<Byte> f_135027_ = EntityDataSerializer.m_238095_((b, v) -> b.writeByte(v), b -> b.readByte());
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.m_238095_((b, v) -> b.writeInt(v), b -> b.readInt());
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.m_238095_((b, v) -> b.writeFloat(v), b -> b.readFloat());
    /** STRING */
    public static final EntityDataSerializer<String> f_135030_ = EntityDataSerializer.m_238095_((b, v) -> b.m_130070_(v), b -> b.m_130277_());
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.m_238095_((b, v) -> b.writeBoolean(v), b -> b.readBoolean());
    /** BLOCK_POS */
    public static final EntityDataSerializer<BlockPos> f_135038_ = EntityDataSerializer.m_238095_((b, v) -> b.writeLong(v.m_121878_()), b -> BlockPos.m_122022_(b.readLong()));
    /** OPTIONAL_UUID */
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = EntityDataSerializer.m_238095_((b, v) -> {
        b.writeBoolean(v.isPresent());
        v.ifPresent(u -> { b.writeLong(u.getMostSignificantBits()); b.writeLong(u.getLeastSignificantBits()); });
    }, b -> b.readBoolean() ? Optional.of(new UUID(b.readLong(), b.readLong())) : Optional.empty());
    /** VECTOR3 */
    public static final EntityDataSerializer<Vector3f> f_268676_ = new EntityDataSerializer<>() {
        public void m_6856_(net.minecraft.network.FriendlyByteBuf b, Vector3f v) { b.writeFloat(v.x()); b.writeFloat(v.y()); b.writeFloat(v.z()); }
        public Vector3f m_6709_(net.minecraft.network.FriendlyByteBuf b) { return new Vector3f(b.readFloat(), b.readFloat(), b.readFloat()); }
        public Vector3f m_7020_(Vector3f v) { return new Vector3f(v); }
    };
    /** ITEM_STACK */
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {
        public void m_6856_(net.minecraft.network.FriendlyByteBuf b, ItemStack v) { b.m_130055_(v); }
        public ItemStack m_6709_(net.minecraft.network.FriendlyByteBuf b) { return b.m_130267_(); }
        public ItemStack m_7020_(ItemStack v) { return v.m_41777_(); }
    };
}
