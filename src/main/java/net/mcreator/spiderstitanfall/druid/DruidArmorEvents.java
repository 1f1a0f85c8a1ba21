/*
 * Gives players who wear all four druid armor pieces the MuffleOfTheWild effect, then applies that
 * effect's perks through Forge events. The other two handlers check only for the effect, not the
 * armor, so any living entity that has it gets halved visibility and has its listed movement game
 * events cancelled.
 */
package net.mcreator.spiderstitanfall.druid;

import java.util.Set;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DruidArmorEvents {

    /**
     * These are the game events that onGameEvent cancels. Set.of throws at class load if any two
     * entries are equal.
     */
    private static final Set<GameEvent> MOVEMENT_EVENTS = Set.of(
            GameEvent.f_157785_,
            GameEvent.f_157770_,
            GameEvent.f_157784_,
            GameEvent.f_157786_,
            GameEvent.f_157815_,
            GameEvent.f_223705_
    );

    public static boolean hasFullSet(Player player) {
        // Items are compared by identity, so each slot must hold exactly the registered druid
        // item; an empty slot or any other item fails.
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() == SpidersTitanfallModItems.DRUID_HELMET.get()
                && player.m_6844_(EquipmentSlot.CHEST).m_41720_() == SpidersTitanfallModItems.DRUID_CHESTPLATE.get()
                && player.m_6844_(EquipmentSlot.LEGS).m_41720_() == SpidersTitanfallModItems.DRUID_LEGGINGS.get()
                && player.m_6844_(EquipmentSlot.FEET).m_41720_() == SpidersTitanfallModItems.DRUID_BOOTS.get();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (event.phase == TickEvent.Phase.END) {

            // This runs only when m_5776_ is false and on every 20th value of f_19797_. The
            // 50-tick effect outlasts that 20-tick gap, so the effect stays on while the set is
            // worn and ends within 50 ticks after a piece comes off.
            if(!player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
                if (hasFullSet(player)) {
                    player.m_7292_(new MobEffectInstance(MuffleOfTheWild.EFFECT, 50, 0, true, false, true));
                }
            }
        }
    }

    // Halves the visibility of entities under the effect.
    @SubscribeEvent
    public static void onVisibility(LivingEvent.LivingVisibilityEvent event) {
        if (event.getEntity().m_21023_(MuffleOfTheWild.EFFECT)) {
            event.modifyVisibility(0.5);
        }
    }

    // Cancels movement game events caused by entities under the effect.
    @SubscribeEvent
    public static void onGameEvent(VanillaGameEvent event) {
        Entity cause = event.getCause();

        // A null or non-living cause fails the instanceof test, so such events are never
        // cancelled.
        if (cause instanceof LivingEntity entity) {
            if (entity.m_21023_(MuffleOfTheWild.EFFECT)) {

                GameEvent gameEvent = event.getVanillaEvent();

                if (MOVEMENT_EVENTS.contains(gameEvent)) {
                    event.setCanceled(true);
                }
            }
        }
    }

}
