// Stand-in for Compose runtime's ChangeList: the operations a composition records for its applier.
package unnamed;

public final class ChangeList {
    public final OpWriter operations = new OpWriter();
}
