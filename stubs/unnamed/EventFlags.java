// Stand-in for Media3's Player.Events: the event flags (Player.EVENT_*) that changed in one batch,
// handed to onEvents.
package unnamed;

public final class EventFlags {
    public final FlagSet flags;

    public EventFlags(FlagSet flags) {
        this.flags = flags;
    }

    public boolean contains(int event) {
        return flags.contains(event);
    }

    public boolean containsAny(int... events) {
        return flags.containsAny(events);
    }
}
