/*
 * A mutable stored message for one palette colour, with a shared empty default used as the builder
 * prototype. copy makes a shallow duplicate; mergeFrom overwrites only the fields the other entry
 * has set.
 */
package unnamed;

/** Stored message: one colour of a ColorMap, its key and ARGB value. */
public final class ColorEntry implements ColorMapBuilder.Message {
    public static final ColorEntry DEFAULT_INSTANCE = new ColorEntry();

    private ColorKey key;
    private int color;

    public static ColorMapBuilder newBuilder() {
        return new ColorMapBuilder(DEFAULT_INSTANCE);
    }

    public ColorKey getKey() {
        return key;
    }

    public void setKey(ColorKey key) {
        // getClass on a null key throws NullPointerException, so a null key is rejected before the
        // field changes.
        key.getClass();
        this.key = key;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public ColorMapBuilder.Message copy() {
        ColorEntry out = new ColorEntry();
        out.key = key;
        out.color = color;
        return out;
    }

    @Override
    public void mergeFrom(ColorMapBuilder.Message other) {
        ColorEntry from = (ColorEntry) other;
        if (from.key != null) {
            key = from.key;
        }
        // 0 counts as unset, so merging never copies a fully transparent black colour over an
        // existing one.
        if (from.color != 0) {
            color = from.color;
        }
    }
}
