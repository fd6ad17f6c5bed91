// Stand-in for Compose UI layout's Measurable.layoutId: the id kept in a child's parent data.
package unnamed;

public final class LayoutIds {
    private LayoutIds() {
    }

    public static Object layoutId(LayoutChild measurable) {
        Object data = measurable.getParentData();
        return data instanceof LayoutIdData ? ((LayoutIdData) data).layoutId : null;
    }

    /** Compose's LayoutIdParentData: the id given with Modifier.layoutId. */
    public static final class LayoutIdData {
        public final Object layoutId;

        public LayoutIdData(Object layoutId) {
            this.layoutId = layoutId;
        }
    }
}
