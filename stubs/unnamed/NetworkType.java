// Stand-in for androidx.work.NetworkType; the ordinal is what the workspec table stores.
package unnamed;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
