/*
 * Static table, keyed by packed pairs of space ids, holding a connector between the primary and
 * secondary spaces in each direction plus an identity connector from primary to itself.
 */
package unnamed;

public abstract class PlaybackSpeedTable {
    public static final IntKeyMap SPEED_TABLE;

    static {
        SpaceDescriptor primary = SpaceCatalog.primary;
        int primaryId = primary.id;
        IdentitySpaceConnector identity = new IdentitySpaceConnector(primary, primary, 1);
        SpaceDescriptor secondary = SpaceCatalog.secondary;
        // Keys pack the source id in the low 6 bits and the destination id above them
        int forwardKey = secondary.id << 6 | primaryId;
        SpaceConnector forward = new SpaceConnector(primary, secondary, 0);
        int backwardKey = primaryId << 6 | secondary.id;
        SpaceConnector backward = new SpaceConnector(secondary, primary, 0);
        IntKeyMap table = new IntKeyMap();
        // With ids of 0 to 63 each of the three pairs gets its own key; a larger id would spill
        // into the other field's bits.
        table.put(primaryId | primaryId << 6, identity);
        table.put(forwardKey, forward);
        table.put(backwardKey, backward);
        SPEED_TABLE = table;
    }
}
