// Stand-in for WorkManager's WorkGenerationalId: a work's id and generation.
package unnamed;

/**
 * Compares by identity, unlike WorkManager's WorkGenerationalId, which is a data class with value
 * equality.
 */
public final class WorkSpecId {
    public final String workSpecId;
    public final int generation;

    public WorkSpecId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
