// Stand-in for Media3's Clock, the time source a renderer and an audio sink are handed; nothing
// here reads the time from it.
package unnamed;

public final class Clock {
    public static final Clock DEFAULT = new Clock();

    private Clock() {
    }
}
