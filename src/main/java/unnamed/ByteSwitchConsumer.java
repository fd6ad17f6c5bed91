/*
 * Dispatches a value as a PlaybackListener. Whatever the kind, dispatch only casts the value and
 * calls getClass on it. It therefore throws ClassCastException for another type and
 * NullPointerException for null, and otherwise does nothing.
 */
package unnamed;

public final class ByteSwitchConsumer implements ValueDispatcher {
    public final byte kind;

    /**
     * Ignores all four arguments and always sets kind 8.
     */
    public ByteSwitchConsumer(Object encoder, int i, int i2, boolean z) {
        this.kind = 8;
    }

    /**
     * Every branch, the default included, performs the same cast and null check, so the kind never
     * changes the outcome.
     */
    @Override
    public final void dispatch(Object obj) {
        byte b = this.kind;
        PlaybackListener target = (PlaybackListener) obj;
        switch (b) {
            case 0:
                target.getClass();
                return;
            case 1:
                target.getClass();
                return;
            case 2:
                target.getClass();
                return;
            case 3:
                target.getClass();
                return;
            case 4:
                target.getClass();
                return;
            case 5:
                target.getClass();
                return;
            case 6:
                target.getClass();
                return;
            case 7:
                target.getClass();
                return;
            case 8:
                target.getClass();
                return;
            case 9:
                target.getClass();
                return;
            case 10:
                target.getClass();
                return;
            case 11:
                target.getClass();
                return;
            case 12:
                target.getClass();
                return;
            case 13:
                target.getClass();
                return;
            case 14:
                target.getClass();
                return;
            case 15:
                target.getClass();
                return;
            case 16:
                target.getClass();
                return;
            case 17:
                target.getClass();
                return;
            case 18:
                target.getClass();
                return;
            case 19:
                target.getClass();
                return;
            case 20:
                target.getClass();
                return;
            case 21:
                target.getClass();
                return;
            case 22:
                target.getClass();
                return;
            case 23:
                target.getClass();
                return;
            case 24:
                target.getClass();
                return;
            case 25:
                target.getClass();
                return;
            case 26:
                target.getClass();
                return;
            case 27:
                target.getClass();
                return;
            case 28:
                target.getClass();
                return;
            default:
                target.getClass();
                return;
        }
    }

    /**
     * Stores any kind as given; values above 28 are handled by the default branch.
     */
    public ByteSwitchConsumer(byte b) {
        this.kind = b;
    }
}
