// Stand-in for protobuf's Internal.checkNotNull: rejects a null argument by name.
package unnamed;

public final class Validators {
    private Validators() {
    }

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    // Media3's MediaUtils.setMediaItemsWithStartIndexAndPosition, which the build merged in here
    // (PlayerCommandTask calls it): puts the items in the session's player.
    public static void check(CommandQueue queue, MediaSession.MediaItemsWithStartPosition items) {
        queue.setItems(items);
    }
}
