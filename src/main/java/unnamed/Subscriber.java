package unnamed;

/** A subscriber handed to TypedMapper's subscriber cases, which only check its type. */
public interface Subscriber {
}
