// Stand-in for Compose Material's LocalContentColor as some callers name it (the ContentColor local).
package unnamed;

public final class ContentLocals {
    public static final LocalProviderKey color = new LocalProviderKey(ContentColor.LOCAL);

    private ContentLocals() {
    }
}
