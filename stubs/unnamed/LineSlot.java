// Stand-in for a lazy grid's line slot: item index, its content and the group it belongs to.
package unnamed;

public final class LineSlot {
    public final int index;
    public final Object content;
    public final Integer group;

    public LineSlot(int index, Object content, Integer group) {
        this.index = index;
        this.content = content;
        this.group = group;
    }
}
