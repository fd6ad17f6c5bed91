/*
 * A click handler that passes one day part to the repository, together with the controller
 * captured at construction.
 */
package unnamed;

/**
 * Click on a day-part mix card: kind 1 plays the morning mix, kind 0 the evening mix, through
 * the connected controller.
 */
public final class DayPartClickAction implements ClickAction {
    public final byte kind;
    public final Repository repository;
    public final QueueState controller;

    public DayPartClickAction(byte kind, Repository repository, QueueState controller) {
        this.kind = kind;
        this.repository = repository;
        this.controller = controller;
    }

    @Override
    public Object call() {
        // Only kind 1 selects morning; every other value, not just 0, selects evening.
        repository.playDayPartMix(controller, kind == 1 ? DayPart.MORNING : DayPart.EVENING);
        return kotlin.Unit.INSTANCE;
    }
}
