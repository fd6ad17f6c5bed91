// Stand-in for Compose runtime's IntStack as ComposerChangeListWriter keeps its started groups.
package unnamed;

public final class SeekTracker {
    public int[] slots = new int[10];
    public int size;
}
