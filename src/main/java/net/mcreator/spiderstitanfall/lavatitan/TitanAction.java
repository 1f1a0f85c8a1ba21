package net.mcreator.spiderstitanfall.lavatitan;

/** Action states the combat brain can be in, each with its length. */
public enum TitanAction {
    /**
     * Ordinals are what TitanAnimMessage sends, so the order of the constants is part of the
     * packet format.
     */
    NONE(0),
    SWIPE(36),
    SLAM(32),
    GUARD(60),
    DODGE(10),
    STAGGER(40),
    LEAP(60),
    REPULSE(26),
    CHAIN(50),
    TAKEOFF(20),
    /**
     * Large enough that the action does not end on length alone.
     */
    FLY(1000000),
    DIVE(80),
    GROUNDED(100),
    ANNIHILATE(44);

    public final int length;

    TitanAction(int length) { this.length = length; }
}
