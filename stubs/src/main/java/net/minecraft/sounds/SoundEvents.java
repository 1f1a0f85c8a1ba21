// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla sounds the mod plays, registered into ForgeRegistries.SOUND_EVENTS. The mod names them
 * by field only and the stand-in plays no audio, so each is registered under an id made of its field
 * name (minecraft:f_NNNN_); the four official-named ones carry their vanilla ids.
 */
public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent f_11668_ = register("f_11668_");
    public static final SoundEvent f_11669_ = register("f_11669_");
    public static final SoundEvent f_11675_ = register("f_11675_");
    public static final SoundEvent f_11678_ = register("f_11678_");
    public static final SoundEvent f_11679_ = register("f_11679_");
    public static final SoundEvent f_11685_ = register("f_11685_");
    public static final SoundEvent f_11687_ = register("f_11687_");
    public static final SoundEvent f_11691_ = register("f_11691_");
    public static final SoundEvent f_11698_ = register("f_11698_");
    public static final SoundEvent f_11701_ = register("f_11701_");
    public static final SoundEvent f_11702_ = register("f_11702_");
    public static final SoundEvent f_11703_ = register("f_11703_");
    public static final SoundEvent f_11704_ = register("f_11704_");
    public static final SoundEvent f_11705_ = register("f_11705_");
    public static final SoundEvent f_11708_ = register("f_11708_");
    public static final SoundEvent f_11731_ = register("f_11731_");
    public static final SoundEvent f_11736_ = register("f_11736_");
    public static final SoundEvent f_11737_ = register("f_11737_");
    public static final SoundEvent f_11738_ = register("f_11738_");
    public static final SoundEvent f_11739_ = register("f_11739_");
    public static final SoundEvent f_11744_ = register("f_11744_");
    public static final SoundEvent f_11745_ = register("f_11745_");
    public static final SoundEvent f_11767_ = register("f_11767_");
    public static final SoundEvent f_11772_ = register("f_11772_");
    public static final SoundEvent f_11785_ = register("f_11785_");
    public static final SoundEvent f_11789_ = register("f_11789_");
    public static final SoundEvent f_11792_ = register("f_11792_");
    public static final SoundEvent f_11794_ = register("f_11794_");
    public static final SoundEvent f_11841_ = register("f_11841_");
    public static final SoundEvent f_11847_ = register("f_11847_");
    public static final SoundEvent f_11849_ = register("f_11849_");
    public static final SoundEvent f_11850_ = register("f_11850_");
    public static final SoundEvent f_11852_ = register("f_11852_");
    public static final SoundEvent f_11859_ = register("f_11859_");
    public static final SoundEvent f_11860_ = register("f_11860_");
    public static final SoundEvent f_11862_ = register("f_11862_");
    public static final SoundEvent f_11865_ = register("f_11865_");
    public static final SoundEvent f_11869_ = register("f_11869_");
    public static final SoundEvent f_11871_ = register("f_11871_");
    public static final SoundEvent f_11874_ = register("f_11874_");
    public static final SoundEvent f_11887_ = register("f_11887_");
    public static final SoundEvent f_11891_ = register("f_11891_");
    public static final SoundEvent f_11893_ = register("f_11893_");
    public static final SoundEvent f_11894_ = register("f_11894_");
    public static final SoundEvent f_11895_ = register("f_11895_");
    public static final SoundEvent f_11896_ = register("f_11896_");
    public static final SoundEvent f_11897_ = register("f_11897_");
    public static final SoundEvent f_11899_ = register("f_11899_");
    public static final SoundEvent f_11900_ = register("f_11900_");
    public static final SoundEvent f_11912_ = register("f_11912_");
    public static final SoundEvent f_11913_ = register("f_11913_");
    public static final SoundEvent f_11923_ = register("f_11923_");
    public static final SoundEvent f_11924_ = register("f_11924_");
    public static final SoundEvent f_11936_ = register("f_11936_");
    public static final SoundEvent f_11937_ = register("f_11937_");
    public static final SoundEvent f_11956_ = register("f_11956_");
    public static final SoundEvent f_11972_ = register("f_11972_");
    public static final SoundEvent f_11974_ = register("f_11974_");
    public static final SoundEvent f_11975_ = register("f_11975_");
    public static final SoundEvent f_11977_ = register("f_11977_");
    public static final SoundEvent f_11978_ = register("f_11978_");
    public static final SoundEvent f_11983_ = register("f_11983_");
    public static final SoundEvent f_11998_ = register("f_11998_");
    public static final SoundEvent f_12008_ = register("f_12008_");
    public static final SoundEvent f_12009_ = register("f_12009_");
    public static final SoundEvent f_12019_ = register("f_12019_");
    public static final SoundEvent f_12030_ = register("f_12030_");
    public static final SoundEvent f_12031_ = register("f_12031_");
    public static final SoundEvent f_12032_ = register("f_12032_");
    public static final SoundEvent f_12052_ = register("f_12052_");
    public static final SoundEvent f_12056_ = register("f_12056_");
    public static final SoundEvent f_12057_ = register("f_12057_");
    public static final SoundEvent f_12059_ = register("f_12059_");
    public static final SoundEvent f_12089_ = register("f_12089_");
    public static final SoundEvent f_12090_ = register("f_12090_");
    public static final SoundEvent f_12112_ = register("f_12112_");
    public static final SoundEvent f_12188_ = register("f_12188_");
    public static final SoundEvent f_12189_ = register("f_12189_");
    public static final SoundEvent f_12192_ = register("f_12192_");
    public static final SoundEvent f_12227_ = register("f_12227_");
    public static final SoundEvent f_12230_ = register("f_12230_");
    public static final SoundEvent f_12275_ = register("f_12275_");
    public static final SoundEvent f_12286_ = register("f_12286_");
    public static final SoundEvent f_12287_ = register("f_12287_");
    public static final SoundEvent f_12288_ = register("f_12288_");
    public static final SoundEvent f_12314_ = register("f_12314_");
    public static final SoundEvent f_12316_ = register("f_12316_");
    public static final SoundEvent f_12317_ = register("f_12317_");
    public static final SoundEvent f_12326_ = register("f_12326_");
    public static final SoundEvent f_12331_ = register("f_12331_");
    public static final SoundEvent f_12335_ = register("f_12335_");
    public static final SoundEvent f_12346_ = register("f_12346_");
    public static final SoundEvent f_12347_ = register("f_12347_");
    public static final SoundEvent f_12356_ = register("f_12356_");
    public static final SoundEvent f_12357_ = register("f_12357_");
    public static final SoundEvent f_12359_ = register("f_12359_");
    public static final SoundEvent f_12360_ = register("f_12360_");
    public static final SoundEvent f_12363_ = register("f_12363_");
    public static final SoundEvent f_12376_ = register("f_12376_");
    public static final SoundEvent f_12381_ = register("f_12381_");
    public static final SoundEvent f_12385_ = register("f_12385_");
    public static final SoundEvent f_12386_ = register("f_12386_");
    public static final SoundEvent f_12387_ = register("f_12387_");
    public static final SoundEvent f_12388_ = register("f_12388_");
    public static final SoundEvent f_12389_ = register("f_12389_");
    public static final SoundEvent f_12391_ = register("f_12391_");
    public static final SoundEvent f_12392_ = register("f_12392_");
    public static final SoundEvent f_12404_ = register("f_12404_");
    public static final SoundEvent f_12414_ = register("f_12414_");
    public static final SoundEvent f_12419_ = register("f_12419_");
    public static final SoundEvent f_12420_ = register("f_12420_");
    public static final SoundEvent f_12421_ = register("f_12421_");
    public static final SoundEvent f_12447_ = register("f_12447_");
    public static final SoundEvent f_12455_ = register("f_12455_");
    public static final SoundEvent f_12457_ = register("f_12457_");
    public static final SoundEvent f_12467_ = register("f_12467_");
    public static final SoundEvent f_12468_ = register("f_12468_");
    /** A note-block instrument sound: held as a registry holder, as the game does. */
    public static final Holder.Reference<SoundEvent> f_12490_ = registerHolder("f_12490_");
    public static final SoundEvent f_12499_ = register("f_12499_");
    public static final SoundEvent f_12501_ = register("f_12501_");
    public static final SoundEvent f_12502_ = register("f_12502_");
    public static final SoundEvent f_12513_ = register("f_12513_");
    public static final SoundEvent f_12517_ = register("f_12517_");
    public static final SoundEvent f_12520_ = register("f_12520_");
    public static final SoundEvent f_12521_ = register("f_12521_");
    public static final SoundEvent f_12551_ = register("f_12551_");
    public static final SoundEvent f_12554_ = register("f_12554_");
    public static final SoundEvent f_12555_ = register("f_12555_");
    public static final SoundEvent f_12556_ = register("f_12556_");
    public static final SoundEvent f_12557_ = register("f_12557_");
    public static final SoundEvent f_12558_ = register("f_12558_");
    public static final SoundEvent f_12563_ = register("f_12563_");
    public static final SoundEvent f_12591_ = register("f_12591_");
    public static final SoundEvent f_12619_ = register("f_12619_");
    public static final SoundEvent f_12620_ = register("f_12620_");
    public static final SoundEvent f_12630_ = register("f_12630_");
    public static final SoundEvent f_12634_ = register("f_12634_");
    public static final SoundEvent f_12635_ = register("f_12635_");
    public static final SoundEvent f_12638_ = register("f_12638_");
    public static final SoundEvent f_144050_ = register("f_144050_");
    public static final SoundEvent f_144057_ = register("f_144057_");
    public static final SoundEvent f_144073_ = register("f_144073_");
    public static final SoundEvent f_144074_ = register("f_144074_");
    public static final SoundEvent f_144078_ = register("f_144078_");
    public static final SoundEvent f_144086_ = register("f_144086_");
    public static final SoundEvent f_144126_ = register("f_144126_");
    public static final SoundEvent f_144131_ = register("f_144131_");
    public static final SoundEvent f_144200_ = register("f_144200_");
    public static final SoundEvent f_144205_ = register("f_144205_");
    public static final SoundEvent f_144206_ = register("f_144206_");
    public static final SoundEvent f_144212_ = register("f_144212_");
    public static final SoundEvent f_144238_ = register("f_144238_");
    public static final SoundEvent f_144242_ = register("f_144242_");
    public static final SoundEvent f_144243_ = register("f_144243_");
    public static final SoundEvent f_144245_ = register("f_144245_");
    public static final SoundEvent f_215709_ = register("f_215709_");
    public static final SoundEvent f_215712_ = register("f_215712_");
    public static final SoundEvent f_215740_ = register("f_215740_");
    public static final SoundEvent f_215746_ = register("f_215746_");
    public static final SoundEvent f_215750_ = register("f_215750_");
    public static final SoundEvent f_215762_ = register("f_215762_");
    public static final SoundEvent f_215769_ = register("f_215769_");
    public static final SoundEvent f_215771_ = register("f_215771_");
    public static final SoundEvent f_215772_ = register("f_215772_");
    public static final SoundEvent f_215778_ = register("f_215778_");
    public static final SoundEvent f_215779_ = register("f_215779_");
    public static final SoundEvent f_215780_ = register("f_215780_");
    public static final SoundEvent f_215781_ = register("f_215781_");
    public static final SoundEvent f_271535_ = register("f_271535_");
    public static final SoundEvent f_276532_ = register("f_276532_");

    /** Official names some files of the mod still use. */
    public static final SoundEvent EVOKER_PREPARE_SUMMON = register("entity.evoker.prepare_summon");
    public static final SoundEvent ENDERMAN_SCREAM = register("entity.enderman.scream");

    /**
     * The holder is built here around the registered event, from the sound-event registry key and
     * a supplier of that event, whereas the game's field holds the reference that the sound-event
     * registry itself hands back when the sound is registered.
     */
    private static Holder.Reference<SoundEvent> registerHolder(String path) {
        SoundEvent e = register(path);
        return new Holder.Reference<>(ResourceKey.m_135785_(Registries.SOUND_EVENT, e.m_11660_()), () -> e);
    }

    /**
     * Each event goes in under the minecraft namespace with the given path, so f_11668_ is found
     * in ForgeRegistries.SOUND_EVENTS as minecraft:f_11668_ rather than by the game's dotted sound
     * name, and only the two official-named fields below get dotted paths.
     */
    private static SoundEvent register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        SoundEvent e = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, e);
        return e;
    }
}
