/*
 * Screen model whose onCleared treats any still-pending entry as an error and otherwise resets the
 * pending array's size to zero.
 */
package unnamed;

public class QueueOwner extends ScreenModel {
    public static final ProviderFactory DEFAULT_CALLBACK = new ProviderFactory((byte) 2);

    public final SparseObjectArray pending = new SparseObjectArray(0);

    @Override
    public final void onCleared() {
        int length = this.pending.size;
        if (length > 0) {
            Object firstPending = this.pending.valueAt(0);
            // getClass() throws NullPointerException if the first pending value is null, before
            // Errors.fail() runs.
            firstPending.getClass();
            Errors.fail();
            return;
        }
        Object[] entries = this.pending.values;
        for (int i = 0; i < length; i++) {
            entries[i] = null;
        }
        this.pending.size = 0;
    }
}
