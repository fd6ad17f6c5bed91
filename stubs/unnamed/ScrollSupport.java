// Stand-in for Compose foundation's rememberScrollState and Modifier.verticalScroll: the scroll
// position is remembered in the composition; the modifier keeps the state.
package unnamed;

public final class ScrollSupport {
    /** Stand-in for ScrollState: the scroll position in pixels, observed like a state. */
    public static final class ScrollState {
        final IntState value;
        /** The same position state, as the scrolling layout node reads it. */
        public final IntState state;

        public ScrollState(int initial) {
            this.value = new IntState(initial);
            this.state = this.value;
        }

        public int getValue() {
            return value.getValue();
        }

        /**
         * Only the lower bound 0 is kept here, and the value is set at once. Compose's ScrollState
         * also caps it at maxValue and suspends for the scroll.
         */
        public void scrollTo(int position) {
            value.setValue(Math.max(0, position));
        }
    }

    private ScrollSupport() {
    }

    public static ScrollState rememberScroll(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyComposerKey.EMPTY) {
            remembered = new ScrollState(0);
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    public static Modifier withScroll(UiModifier modifier, ScrollState state) {
        return ModifierElement.chain(modifier, "verticalScroll", state);
    }
}
