package unnamed;

/** Monitor object guarding an EntryRegistry's entries. */
public final class RegistryLock {
}
