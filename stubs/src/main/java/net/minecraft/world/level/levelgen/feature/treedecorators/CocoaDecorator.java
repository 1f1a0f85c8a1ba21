// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.feature.treedecorators;

/** Places pods beside the lower logs with a probability; subclasses give the pods. */
public class CocoaDecorator extends TreeDecorator {
    public static final TreeDecoratorType<CocoaDecorator> TYPE = new TreeDecoratorType<>(com.mojang.serialization.Codec.unit(() -> new CocoaDecorator(0.2f)));
    private final float probability;

    public CocoaDecorator(float probability) { this.probability = probability; }

    @Override
    protected TreeDecoratorType<?> m_6663_() { return TYPE; }

    /** The plain decorator has no pod block of its own in the stand-in, so it places nothing. */
    @Override
    public void m_214187_(TreeDecorator.Context context) { }
}
