/*
 * A mutable stored message grouping colour entries under an int id. invokeOp answers only op 5,
 * with a builder seeded from the shared default; every other op throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;

/** Stored message: the colours saved under one id (repeated ColorEntry). */
public final class ColorMap implements ColorMapBuilder.Message {
    public static final ColorMap DEFAULT_INSTANCE = new ColorMap();

    private int id;
    private final ArrayList<ColorEntry> entries = new ArrayList<>();

    /** GeneratedMessageLite.dynamicMethod: op 5 gives a new builder. */
    public Object invokeOp(int op) {
        if (op == 5) {
            return new ColorMapBuilderBase(DEFAULT_INSTANCE);
        }
        throw new UnsupportedOperationException("op " + op);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void clearEntries() {
        entries.clear();
    }

    public void addEntry(ColorEntry entry) {
        // A null entry is rejected by the NullPointerException from getClass.
        entry.getClass();
        entries.add(entry);
    }

    @Override
    public ColorMapBuilder.Message copy() {
        ColorMap out = new ColorMap();
        out.id = id;
        // Copies the list but not its entries, so the copy shares the same ColorEntry objects.
        out.entries.addAll(entries);
        return out;
    }

    @Override
    public void mergeFrom(ColorMapBuilder.Message other) {
        ColorMap from = (ColorMap) other;
        // An id of 0 counts as unset and leaves the current id in place.
        if (from.id != 0) {
            id = from.id;
        }
        // Entries are appended, never replaced, so merging the same map twice holds each of its
        // entries twice.
        entries.addAll(from.entries);
    }
}
