// Stand-in for Compose foundation's SelectionHandleInfoKey: the semantics key under which a
// selection handle publishes its SelectionHandleInfo (UPDATE).
package unnamed;

public enum SelectionAction {
    UPDATE
}
