// Stand-in for the alignment lambdas of Compose foundation's spacedBy arrangements (kind 7: top /
// start, the group placed at the beginning of the space): where a group of size goes in space.
package unnamed;

public final class AlignmentRule implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;

    public AlignmentRule(byte kind) {
        this.kind = kind;
    }

    public int align(int size, int space) {
        return kind == 7 ? 0 : Math.round((space - size) / 2f);
    }

    @Override
    public Object invoke(Object size, Object space) {
        return align(((Number) size).intValue(), ((Number) space).intValue());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlignmentRule && ((AlignmentRule) o).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
