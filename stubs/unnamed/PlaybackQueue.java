// Holder of the four components ServiceStarter starts when the player reports events: each is
// started in order (primary, secondary, tertiary, quaternary).
package unnamed;

public final class PlaybackQueue {
    public final Object primaryService;
    public final Object secondaryService;
    public final Object tertiaryService;
    public final Object quaternaryService;

    public PlaybackQueue(PrimaryService primary, SecondaryService secondary, TertiaryService tertiary, QuaternaryService quaternary) {
        this.primaryService = primary;
        this.secondaryService = secondary;
        this.tertiaryService = tertiary;
        this.quaternaryService = quaternary;
    }
}
