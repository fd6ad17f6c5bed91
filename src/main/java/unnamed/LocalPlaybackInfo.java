/*
 * A single CompositionLocal is created when the class loads, and local, value, current and
 * provider all point to that same object, so a value provided through one name is read through any
 * other.
 */
package unnamed;

/**
 * The composition local that carries the screens' PlaybackInfo; its callers know it under several
 * names, all the same local. Without a provided value the light palette with the default seed is
 * used.
 */
public final class LocalPlaybackInfo {
    public static final CompositionLocal local =
            new CompositionLocal(PlaybackInfo.light(0xFF7E57C2));
    public static final CompositionLocal value = local;
    public static final CompositionLocal current = local;
    public static final CompositionLocal provider = local;

    private LocalPlaybackInfo() {
    }
}
