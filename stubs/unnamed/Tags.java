// Holder of the WorkManager log tag of NetworkRequestConstraintController.
package unnamed;

public final class Tags {
    public static final String TAG = "WM-NetworkRequestConstraintController";

    private Tags() {
    }
}
