/*
 * Plain holder whose registry field is mutable and can be replaced after construction.
 */
package unnamed;

/** Owner of an entry registry; SwitchedTask kind 1 drops entries from it by id. */
public final class TaskHost {
    public EntryRegistry registry;

    public TaskHost(EntryRegistry registry) {
        this.registry = registry;
    }
}
