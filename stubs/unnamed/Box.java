// Stand-in for Compose foundation's Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy): where
// the box aligns its children and whether they get its minimum constraints; the common ones are
// kept, as Compose does.
package unnamed;

import java.util.Objects;

public final class Box {
    private static final Policy TOP_START = new Policy(Tokens.boxAlignment, false);
    private static final Policy TOP_START_PROPAGATE = new Policy(Tokens.boxAlignment, true);

    private Box() {
    }

    public static Measured boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        if (Objects.equals(alignment, Tokens.boxAlignment)) {
            return propagateMinConstraints ? TOP_START_PROPAGATE : TOP_START;
        }
        return new Policy(alignment, propagateMinConstraints);
    }

    public static final class Policy implements Measured {
        public final Object alignment;
        public final boolean propagateMinConstraints;

        public Policy(Object alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Policy && Objects.equals(((Policy) other).alignment, alignment)
                    && ((Policy) other).propagateMinConstraints == propagateMinConstraints;
        }

        @Override
        public int hashCode() {
            return Objects.hash(alignment, propagateMinConstraints);
        }
    }
}
