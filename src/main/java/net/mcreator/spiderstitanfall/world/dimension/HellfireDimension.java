/*
 * Gives the "spiders_titanfall:hellfire" effects key its client-side look: no clouds, no sky, a
 * constant fog colour and fog over every column. The nested mod-bus handler builds the effects
 * object and registers it when the registration event fires.
 */
package net.mcreator.spiderstitanfall.world.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HellfireDimension {

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class HellfireSpecialEffectsHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
            // A NaN cloud height hides clouds. Ground is on, no sky is drawn, and neither a bright
            // lightmap nor constant ambient light is forced.
            DimensionSpecialEffects customEffect = new DimensionSpecialEffects(Float.NaN, true,
                    DimensionSpecialEffects.SkyType.NONE, false, false) {
                @Override
                public Vec3 m_5927_(Vec3 fogColor, float sunBrightness) {
                    // A fixed colour that ignores both arguments, so the fog tint does not change
                    // with time of day.
                    return new Vec3(0.5019607843, 0.2509803922, 0.0352941176);
                }

                @Override
                public boolean m_5781_(int x, int z) {
                    // Returning true for any x and z draws thick fog everywhere.
                    return true;
                }
            };

            // A dimension type shows these visuals only if its effects key equals this location.
            event.register(new ResourceLocation("spiders_titanfall:hellfire"), customEffect);
        }
    }
}
