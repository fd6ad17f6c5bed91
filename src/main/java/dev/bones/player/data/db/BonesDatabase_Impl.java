/*
 * Concrete database that builds each DAO lazily on first request, names the tables given to the
 * table observer, and declares no automatic migrations and no type converters. Each getter reads
 * its own LazyValue, whose DaoFactory receives this database and a byte from 0 to 7 that tells it
 * which DAO to build. Schema handling is delegated to a BonesSchemaDelegate bound to this
 * instance.
 */
package dev.bones.player.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BonesSchemaDelegate;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.DaoFactory;
import unnamed.EmptyItems;
import unnamed.FolderRuleDao;
import unnamed.GroupDao;
import unnamed.LazyValue;
import unnamed.SchemaDelegate;
import unnamed.SessionDao;
import unnamed.SyncRepository;
import unnamed.TableObserver;
import unnamed.TrackDao;
import unnamed.TrackPositionDao;
import unnamed.TrackQuery;
import unnamed.TrackTagDao;

public final class BonesDatabase_Impl extends BonesDatabase {
    public final LazyValue detailDaoLazy;

    public final LazyValue listDaoLazy;

    public final LazyValue searchDaoLazy;

    public final LazyValue feedDaoLazy;

    public final LazyValue resolveDaoLazy;

    public final LazyValue sessionDaoLazy;

    public final LazyValue discoveryDaoLazy;

    public final LazyValue cacheDaoLazy;

    /**
     * The field names differ from the DAOs they hold. Going by the getters: detail→playEventDao,
     * list→folderRuleDao, search→trackPositionDao, feed→trackTagDao, resolve→playlistDao,
     * session→resumeStateDao, discovery→likesDao, cache→ratingCacheDao. A new DAO needs a new
     * selector byte here and a getter that reads the matching field.
     */
    public BonesDatabase_Impl() {
        this.detailDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 0));
        this.listDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 1));
        this.searchDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 2));
        this.feedDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 3));
        this.resolveDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 4));
        this.sessionDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 5));
        this.discoveryDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 6));
        this.cacheDaoLazy = new LazyValue(new DaoFactory( this,  (byte) 7));
    }

    @Override
    public final TableObserver createTableObserver() {
        LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap _ftsEntries = new LinkedHashMap<>();

          return new TableObserver(
            this,
            _shadowTablesMap,
            _ftsEntries,
            "play_events","likes","playlists","playlist_entries","resume_queue", "resume_state", "track_positions", "dislikes", "folder_rules", "album_art", "track_tags", "rating_cache", "rating_cache_state");
    }

    @Override
    public final SchemaDelegate createSchemaDelegate() {
        return new BonesSchemaDelegate(this);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set requiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap requiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap<>();
        ClassRef playEventRef = ClassRefs.of(TrackQuery.class);
        EmptyItems none = EmptyItems.INSTANCE;
        map.put(playEventRef, none);
        map.put(ClassRefs.of(FolderRuleDao.class), none);
        map.put(ClassRefs.of(TrackPositionDao.class), none);
        map.put(ClassRefs.of(TrackTagDao.class), none);
        map.put(ClassRefs.of(SessionDao.class), none);
        map.put(ClassRefs.of(SyncRepository.class), none);
        map.put(ClassRefs.of(TrackDao.class), none);
        map.put(ClassRefs.of(GroupDao.class), none);
        return map;
    }

    @Override
    public final TrackQuery playEventDao() {
        return (TrackQuery) this.detailDaoLazy.getValue();
    }

    @Override
    public final FolderRuleDao folderRuleDao() {
        return (FolderRuleDao) this.listDaoLazy.getValue();
    }

    @Override
    public final TrackPositionDao trackPositionDao() {
        return (TrackPositionDao) this.searchDaoLazy.getValue();
    }

    @Override
    public final TrackTagDao trackTagDao() {
        return (TrackTagDao) this.feedDaoLazy.getValue();
    }

    @Override
    public final SessionDao playlistDao() {
        return (SessionDao) this.resolveDaoLazy.getValue();
    }

    @Override
    public final SyncRepository resumeStateDao() {
        return (SyncRepository) this.sessionDaoLazy.getValue();
    }

    @Override
    public final TrackDao likesDao() {
        return (TrackDao) this.discoveryDaoLazy.getValue();
    }

    @Override
    public final GroupDao ratingCacheDao() {
        return (GroupDao) this.cacheDaoLazy.getValue();
    }
}
