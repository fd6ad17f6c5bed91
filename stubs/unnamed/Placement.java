// The slots a lazy layout places, with the provider's summary.
package unnamed;

import java.util.List;

public final class Placement {
    public final List slots;
    public final Object summary;

    public Placement(List slots, Object summary) {
        this.slots = slots;
        this.summary = summary;
    }
}
