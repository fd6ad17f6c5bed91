package unnamed;

/** A feed of items passed through TypedMapper's feed cases unchanged. */
public interface Feed {
}
