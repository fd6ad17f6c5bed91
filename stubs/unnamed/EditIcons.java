// Stand-in for the cache slot of Compose Material icons' Icons.Outlined.Edit (its caller builds the
// vector once and keeps it here), and for Material's typography tokens that callers reach here
// (body, label, title; see ComposeTheme.fromToken).
package unnamed;

public final class EditIcons {
    public static ImageVector edit;

    public static final int primary = 0;
    public static final int secondary = 1;
    public static final int tertiary = 2;

    private EditIcons() {
    }

    // Compose runtime's MutableState<Boolean>.value = value, as some callers reach it here.
    @SuppressWarnings("unchecked")
    public static void setFlag(MutableFlag flag, boolean value) {
        flag.setValue(value);
    }

    // The settings switch row: its label (a SettingToggle), the checked state and the toggle action,
    // reachable as a clickable element of the composition.
    public static void showToggle(Object setting, TrackState state, boolean checked, Computation onToggle,
            Composer composer, int changed) {
        composer.startGroup(-1704712335);
        if (setting instanceof SettingToggle) {
            composer.emit(((SettingToggle) setting).title);
        }
        composer.emit(ModifierElement.chain(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null,
                onToggle, 6), "toggleable", checked));
        composer.endGroup(false);
    }

    // The queue's edit controls: clear (when given), the optional third action and the two value
    // actions (each a (value) -> Unit), kept as elements of the composition.
    public static void showEditControls(QueueState queue, Computation onClear, Computation extra,
            ValueSink first, ValueSink second, Composer composer, int changed) {
        composer.startGroup(1139713532);
        if (onClear != null) {
            composer.emit(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, onClear, 6));
        }
        if (extra != null) {
            composer.emit(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, extra, 6));
        }
        composer.emit(ModifierElement.chain(ModifierCompanion.INSTANCE, "editControls", queue, first, second));
        composer.endGroup(false);
    }

    // Compose UI's Modifier.clip(shape), reached here by some callers (compose).
    public static Modifier border(UiModifier modifier, Object shape) {
        return ModifierElement.chain(modifier, "clip", shape);
    }

    // Media3's controller-side scheduling of a task for a profile (BluetoothProfileTask's default
    // action): the task runs on the main looper, where the controller lives.
    public static void schedule(int profileId, Computation task, QueueState controller) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task::compute);
    }
}
