// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.world.entity.HumanoidArm;

/** Game settings and the vanilla key mappings. */
public class Options {
    /** keyJump */
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    /** keyInventory */
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    /** keyUse */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    /** keyAttack */
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    /** keyShift */
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, "key.categories.movement");
    /** keyMappings: all of them, vanilla first, then the ones mods register */
    public KeyMapping[] keyMappings;
    /** hideGui */
    public boolean f_92062_;
    private final OptionInstance<HumanoidArm> mainHand = new OptionInstance<>("mainHand", HumanoidArm.RIGHT);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public Options() {
        keyMappings = new KeyMapping[] {f_92096_, f_92095_, f_92089_, keyShift, keyInventory};
    }

    /** Host: add mod key mappings (RegisterKeyMappingsEvent). */
    public void hostAddKeyMappings(List<KeyMapping> extra) {
        List<KeyMapping> all = new ArrayList<>(List.of(keyMappings));
        for (KeyMapping k : extra) if (!all.contains(k)) all.add(k);
        keyMappings = all.toArray(new KeyMapping[0]);
    }

    /** mainHand */
    public OptionInstance<HumanoidArm> m_232107_() {
        return mainHand;
    }

    /** getCameraType */
    public CameraType m_92176_() {
        return cameraType;
    }

    /** setCameraType */
    public void setCameraType(CameraType type) {
        this.cameraType = type;
    }
}
