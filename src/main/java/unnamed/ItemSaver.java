/*
 * Bundles a save function and a restore function as ValueSinks and calls neither itself; callers
 * apply save when storing an item and restore when reading it back.
 */
package unnamed;

/**
 * Saves and restores items for saved state; restore maps a saved value back to an item, or to null
 * when it can't be restored.
 */
public final class ItemSaver {
    /** Restores saved Actions: a saved Action comes back as is, anything else as null. */
    public static final ItemSaver ACTIONS = new ItemSaver(
            value -> value,
            value -> value instanceof Action ? value : null);

    public final ValueSink save;
    public final ValueSink restore;

    public ItemSaver(ValueSink save, ValueSink restore) {
        this.save = save;
        this.restore = restore;
    }
}
