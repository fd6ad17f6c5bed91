package unnamed;

/** Owns the counter that TaskRunner kind 1 decrements after releasing a resource. */
public final class Owner {
    public final CounterRef counter;

    public Owner(CounterRef counter) {
        this.counter = counter;
    }
}
