// Holder for Compose runtime's SlotTable group arithmetic: five ints per group.
package unnamed;

public final class SlotMath {
    private SlotMath() {
    }

    /** The index of the group's first slot. */
    public static int slotAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }

    /** The key of the group. */
    public static int key(int[] groups, int group) {
        return groups[group * 5];
    }

    /** The parent group, or -1 at the root. */
    public static int parent(int[] groups, int group) {
        return groups[group * 5 + 2];
    }
}
