// Stand-in for Room's RoomOpenDelegate: creates the schema of the current version and validates it
// when the database opens.
package unnamed;

public abstract class SchemaDelegate {
    public final int version;
    public final String identityHash;

    protected SchemaDelegate(int version, String identityHash) {
        this.version = version;
        this.identityHash = identityHash;
    }

    public abstract void createAllTables(Database connection);

    public abstract void dropAllTables(Database connection);

    public void onCreate(Database connection) {
    }

    public void onOpen(Database connection) {
    }

    public void onPreMigrate(Database connection) {
    }

    public void onPostMigrate(Database connection) {
    }

    /** Returns null when the schema matches, else a message naming what differs. */
    public String onValidateSchema(Database connection) {
        return null;
    }
}
