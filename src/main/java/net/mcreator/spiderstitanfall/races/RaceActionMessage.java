/*
 * Carries an action code and a string argument of up to 128 chars. handler defers its work with
 * enqueueWork, takes the sending player, and dispatches on the code to RaceData, Abilities,
 * Spells, SoulWeapons or AbilityBar. registerMessage hands the encoder, decoder and handler to
 * ModNet during common setup. Codes without a matching case do nothing.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/** One-size client->server message for the races UI: pick a race, unlock a skill, cast abilities and spells,
 *  handle soul weapons and the item boxes. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaceActionMessage {

    /**
     * CONJURE and SOUL_DRAW both reach SoulWeapons.draw.
     */
    public static final int CHOOSE_RACE = 0, UNLOCK = 1, CAST = 2, CONJURE = 3, EQUIP = 4, SOUL_TOGGLE = 5,
            SOUL_STOW = 6, SOUL_DRAW = 7, DOUBLE_JUMP = 8, SPELL = 9, ITEM_BOX = 10, HOLD = 11;
    final int action;
    final String arg;

    public RaceActionMessage(int action, String arg) {
        this.action = action;
        this.arg = arg;
    }

    public RaceActionMessage(FriendlyByteBuf buf) {
        // Reads fields in the same order and with the same 128 limit that buffer writes them;
        // changing one side alone breaks decoding.
        this(buf.m_130242_(), buf.m_130136_(128));
    }

    public static void buffer(RaceActionMessage m, FriendlyByteBuf buf) {
        buf.m_130130_(m.action);
        buf.m_130072_(m.arg, 128);
    }

    public static void handler(RaceActionMessage m, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer p = c.getSender();
            // A message without a sending player is dropped.
            if (p == null)
                return;
            switch (m.action) {
                case CHOOSE_RACE -> RaceData.chooseRace(p, m.arg);
                case UNLOCK -> RaceData.unlock(p, m.arg, false);
                case CAST -> Abilities.cast(p, m.arg);
                case CONJURE -> SoulWeapons.draw(p);
                case EQUIP -> {
                    CompoundTag t = RaceData.get(p);
                    String id = m.arg;
                    // EQUIP takes either "id", which targets slot 3, or "slot|id". For example,
                    // "0|x" targets slot 0 with id "x", and "3|" clears slot 3. A non-numeric slot
                    // aborts.
                    int slot = 3;
                    int bar = id.indexOf('|');
                    if (bar >= 0) {
                        try {
                            slot = Integer.parseInt(id.substring(0, bar));
                        } catch (NumberFormatException ex) {
                            return;
                        }
                        id = id.substring(bar + 1);
                    }
                    // Slot 0 accepts only a known spell or an empty id, slot 3 only an unlocked
                    // ability or an empty id; every other slot is refused.
                    if (slot == 0)
                        if (!id.isEmpty() && !Spells.known(t).contains(id))
                            return;
                        else {
                        }
                    else if (slot == 3) {
                        if (!id.isEmpty() && !Skills.abilities(t).contains(id))
                            return;
                        // Slot 3 also mirrors the id into "equipped" alongside bar3.
                        t.m_128359_("equipped", id);
                    } else
                        return;
                    // Writes bar0 or bar3, so an empty id clears that bar entry.
                    t.m_128359_("bar" + slot, id);
                    RaceData.sync(p, false);
                }
                case SOUL_TOGGLE -> SoulWeapons.toggle(p);
                case SOUL_STOW -> SoulWeapons.stow(p);
                case SOUL_DRAW -> SoulWeapons.draw(p);
                case SPELL -> Spells.cast(p, m.arg);
                case ITEM_BOX -> AbilityBar.clickBox(p, m.arg);
                case HOLD -> AbilityBar.hold(p, m.arg);
                case DOUBLE_JUMP -> {
                    // Only players with the double_jump passive are served; the flag is stored in
                    // the same SpiderRaceTmp compound AbilityBar uses.
                    if (Skills.hasPassive(RaceData.get(p), "double_jump")) {
                        if (!p.getPersistentData().m_128441_("SpiderRaceTmp"))
                            p.getPersistentData().m_128365_("SpiderRaceTmp", new CompoundTag());
                        // djFall is only set here; reading and clearing it happens elsewhere.
                        p.getPersistentData().m_128469_("SpiderRaceTmp").m_128379_("djFall", true);
                        ((ServerLevel) p.m_9236_()).m_8767_(
                                ParticleTypes.f_123789_, p.m_20185_(), p.m_20186_(), p.m_20189_(),
                                25, 0.3, 0.05, 0.3, 0.05);
                        p.m_9236_().m_5594_(null, p.m_20183_(),
                                SoundEvents.f_11893_,
                                SoundSource.PLAYERS, 0.5f, 1.6f);
                    }
                }
            }
        });
        // Marked handled right away, while the queued work runs later on the server thread.
        c.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Binds buffer as encoder, the buffer constructor as decoder and handler as consumer.
        ModNet.add(RaceActionMessage.class, RaceActionMessage::buffer, RaceActionMessage::new,
                RaceActionMessage::handler);
    }
}
