// Stand-in for Compose foundation's SelectionHandleInfoKey: the semantics key under which a
// selection or cursor handle states its SelectionHandleInfo.
package unnamed;

public final class Targets {
    public static final String DEFAULT = "SelectionHandleInfo";

    private Targets() {
    }
}
