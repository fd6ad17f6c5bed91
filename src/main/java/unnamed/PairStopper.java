/*
 * When stop is called, deactivates both switches of the held SwitchPair, first and then second.
 */
package unnamed;

public final class PairStopper {

    public final SwitchPair pair;

    public PairStopper(HostScope scope, SwitchPair pair) {
        this.pair = pair;
    }

    public final void stop() {
        SwitchPair pair = this.pair;
        pair.first.setActive(false);
        pair.second.setActive(false);
    }
}
