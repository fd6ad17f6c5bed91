/*
 * A ContentItem subclass holding one final payload reference, which may be null.
 */
package unnamed;

/** A content item with its payload. */
public final class ContentEntry extends ContentItem {
    public final Object payload;

    public ContentEntry(Object payload) {
        this.payload = payload;
    }
}
