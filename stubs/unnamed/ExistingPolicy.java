// Stand-in for androidx.work.ExistingWorkPolicy (and the periodic one's KEEP/REPLACE/UPDATE).
package unnamed;

public enum ExistingPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE, UPDATE
}
