// Stand-in for Compose runtime's CompositionLocalContext: the composition-local values captured
// where a content was made (key, value, key, value ...), to provide again where it runs.
package unnamed;

public final class ContentOwner {
    public final Object[] keysAndValues;

    public ContentOwner(Object... keysAndValues) {
        this.keysAndValues = keysAndValues;
    }
}
