/*
 * Applies the chosen ReplayGain mode through the library model, then hides the dialog and its menu
 * by setting both flags to false.
 */
package unnamed;

/**
 * Picking a ReplayGain mode in the settings dialog (kind 1): stores the mode in the library model
 * and closes the dialog and its menu.
 */
public final class SelectModeAction implements Computation {
    public final byte kind;
    public final Repository repository;
    public final ReplayGainMode mode;
    public final MutableFlag dialogShown;
    public final MutableFlag menuShown;

    public SelectModeAction(Repository repository, ReplayGainMode mode, MutableFlag dialogShown, MutableFlag menuShown, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.mode = mode;
        this.dialogShown = dialogShown;
        this.menuShown = menuShown;
    }

    @Override
    public Object compute() {
        // The mode comes first; setReplayGainMode updates the flow at once and stores the mode in
        // the background, so closing the dialog does not wait for storage.
        repository.setReplayGainMode(mode);
        dialogShown.setValue(Boolean.FALSE);
        menuShown.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
