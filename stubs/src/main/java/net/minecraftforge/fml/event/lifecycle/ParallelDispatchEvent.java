// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

/** A setup event whose deferred work the loader runs on the main thread after every listener. */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable r) {
        work.add(r);
    }

    /** Host: runs the deferred work in the order it was queued. */
    public void runWork() {
        for (Runnable r : work)
            r.run();
        work.clear();
    }
}
