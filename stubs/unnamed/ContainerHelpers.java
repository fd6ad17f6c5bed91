// Stand-in for androidx.collection's ContainerHelpers: shared empty arrays and the binary search
// of the sparse arrays (a miss returns the complement of the insertion point).
package unnamed;

public final class ContainerHelpers {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerHelpers() {
    }

    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    // Compose Material's TextButton(onClick, modifier, enabled, ..., content), reached here by some
    // callers (compose): one node whose modifier carries the click (when enabled); the content runs
    // in the button's row scope.
    public static void button(Computation onClick, UiModifier modifier, boolean enabled, Object content, Composer composer,
            int changed, int defaults) {
        composer.startGroup(-1052290427);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(FocusNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        // Only a clickable node around the content here; Material's TextButton also applies its
        // shape, colors, content padding and text style.
        composer.setNodeValue(Tokens.setModifier, ClickModifiers.clickable(modifier, enabled, null, new SemanticRole(0), onClick, 0));
        ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content).invoke(RowScope.INSTANCE, composer, Integer.valueOf(0));
        composer.end(true);
        composer.endGroup(false);
    }
}
