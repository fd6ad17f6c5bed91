/*
 * Reacts to every batch of player events by calling start on the four services held in the
 * PlaybackQueue, in a fixed order; the player and event flags passed in are not inspected.
 */
package unnamed;

public final class ServiceStarter implements PlaybackListener {
    public final PlaybackQueue services;

    public ServiceStarter(PlaybackQueue services) {
        super();
        this.services = services;
    }

    @Override
    public final void onEvents(Player player, EventFlags event) {
        PlaybackQueue services = this.services;
        ((PrimaryService) services.primaryService).start();
        ((SecondaryService) services.secondaryService).start();
        ((TertiaryService) services.tertiaryService).start();
        ((QuaternaryService) services.quaternaryService).start();
    }
}
