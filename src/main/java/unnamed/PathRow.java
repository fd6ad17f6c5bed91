/*
 * Holds, for one folder-screen row, the parsed path together with the results of the folder rules,
 * as plain immutable fields with no logic of their own.
 */
package unnamed;

/**
 * One row of the folder screen: the folder, whether the folder rules take it in (its longest
 * selected or pinned root is a selected one), whether it is itself selected or pinned, the
 * longest other selected path related to it (or null), and whether it is only shown because it
 * is selected or pinned while no scanned song lies in it.
 */
public final class PathRow {
    public final PathInfo info;
    public final boolean included;
    public final boolean explicit;
    public final String relatedSelection;
    public final boolean orphan;

    public PathRow(PathInfo info, boolean included, boolean explicit, String relatedSelection, boolean orphan) {
        this.info = info;
        this.included = included;
        this.explicit = explicit;
        this.relatedSelection = relatedSelection;
        this.orphan = orphan;
    }
}
