/*
 * The type byte picks what create builds: 0 defers to SkipNextIcons.forClass for the requested
 * class, 1 gives a FlagViewModel with true, and any other value gives a QueueOwner.
 */
package unnamed;

public final class ProviderFactory implements Factory {
    public static final ProviderFactory DEFAULT = new ProviderFactory((byte) 0);
    public final byte type;

    public ProviderFactory(byte b) {
        this.type = b;
    }

    @Override
    public final ScreenModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                return SkipNextIcons.forClass(modelClass);
            case 1:
                return new FlagViewModel(true);
            default:
                return new QueueOwner();
        }
    }
}
