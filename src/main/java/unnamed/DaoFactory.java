/*
 * A DAO provider: each invoke constructs a new instance for its kind on the given database, so
 * caching one is up to the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of BonesDatabase's DAOs on first use; kind picks which: 0 play events, 1 folder
 * rules, 2 track positions, 3 track tags, 4 resume session, 5 playlists, 6 likes and album art,
 * 7 rating cache.
 */
public final class DaoFactory implements Function0<Object> {
    public final DatabaseBase database;
    public final byte kind;

    public DaoFactory(DatabaseBase database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each call returns a new object; nothing here remembers earlier results.
        switch (kind) {
            case 0:
                return new TrackQueryImpl(database);
            case 1:
                return new FolderRuleDaoImpl(database);
            case 2:
                return new TrackPositionDaoImpl(database);
            case 3:
                return new TrackTagDaoImpl(database);
            case 4:
                return new SessionDaoImpl(database);
            case 5:
                return new SyncRepository(database);
            case 6:
                return new TrackDaoImpl(database);
            // Every value outside 0 to 6, negatives included, builds the group DAO.
            default:
                return new GroupDaoImpl(database);
        }
    }
}
