/*
 * Pairs an insertion-ordered map of entries with the lock its users share.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Entries keyed by id, guarded by lock. */
public final class EntryRegistry {
    public final RegistryLock lock = new RegistryLock();
    public final LinkedHashMap entries = new LinkedHashMap();
}
