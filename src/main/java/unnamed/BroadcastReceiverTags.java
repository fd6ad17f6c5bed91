/*
 * Holds one shared log tag, formatted by Log2.formatTag when the class loads.
 */
package unnamed;

public abstract class BroadcastReceiverTags {
    public static final String TAG = Log2.formatTag("BrdcstRcvrCnstrntTrckr");
}
