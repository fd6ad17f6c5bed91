/*
 * Emits the song menu content inside one Compose group: first the dislike row lambda, then the
 * label. startGroup and endGroup must stay paired around both calls, or the composer's group
 * structure breaks; changed is not passed on, and each call gets 6.
 */
package unnamed;

/**
 * The queue's song menu, open for [song] (the queue sheet composes it while a song is held): its
 * dislike row, which stores the dislike through the library model and then runs onDismiss, which
 * closes the menu, and the row's label.
 */
public final class SongMenu {
    private SongMenu() {
    }

    public static void bindSong(Repository repository, Song song, Computation onDismiss, Composer composer, int changed) {
        composer.startGroup(-1931436520);
        new ComposeContentLambda(repository, song, onDismiss, (byte) 7).invoke(RowScope.INSTANCE, composer, 6);
        new TrackMenuContent((byte) 8).invoke(composer, 6);
        composer.endGroup(false);
    }
}
