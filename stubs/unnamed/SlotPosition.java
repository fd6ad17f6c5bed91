// Stand-in for Compose runtime's position of an object in the slot table: its group and, when
// found among the slots, the slot index.
package unnamed;

public final class SlotPosition {
    public final int group;
    public final Integer slot;

    public SlotPosition(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
