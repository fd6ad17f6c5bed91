// Stand-in for Compose Material's sheet state as the sheet's toggle sees it: its anchored
// draggable state, whose anchors say which values exist, and the current value.
package unnamed;

import java.util.EnumSet;

public final class Expandable {
    public final State state = new State();

    public static final class State {
        public final Anchors anchors = new Anchors();
        public volatile ExpandState currentValue = ExpandState.Collapsed;
    }

    public static final class Anchors {
        /**
         * This set is fixed: Hidden never gets an anchor, unlike a real sheet's computed anchors.
         */
        public final EnumSet<ExpandState> present = EnumSet.of(ExpandState.Collapsed, ExpandState.Expanded);

        /** Boxed Boolean: whether an anchor exists for the value. */
        public Object hasAnchor(ExpandState value) {
            return present.contains(value);
        }
    }
}
