// Stand-in for Room's RoomDatabase over android.database.sqlite: opens or creates the database file
// through the schema delegate, steps it through the migrations to the delegate's version, runs
// transactions, and keeps the table observer that tells flows when their tables change. All
// suspending database work runs on one database thread.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class DatabaseBase {
    public SQLiteDatabase sqlite;
    public Database connection;
    public TableObserver tableObserver;
    public ExecutorService queryExecutor;
    public ExecutorCoroutineDispatcher dispatcher;
    public Thread databaseThread;
    public final ArrayList<SchemaMigration> migrations = new ArrayList<>();

    public abstract TableObserver createTableObserver();

    public abstract SchemaDelegate createSchemaDelegate();

    public List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public Set requiredAutoMigrationSpecs() {
        return new java.util.LinkedHashSet<>();
    }

    public LinkedHashMap requiredTypeConverters() {
        return new LinkedHashMap<>();
    }

    /**
     * Builds the generated implementation of klass (klass name + "_Impl") and opens it; a null name
     * opens an in-memory database.
     */
    public static <T extends DatabaseBase> T build(Context context, Class<T> klass, String name, SchemaMigration... migrations) {
        T database;
        try {
            Class<?> impl = Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader());
            database = klass.cast(impl.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
        }
        database.open(context, name, migrations);
        return database;
    }

    public final synchronized void open(Context context, String name, SchemaMigration... extraMigrations) {
        if (connection != null) {
            return;
        }
        migrations.addAll(Arrays.asList(extraMigrations));
        if (name == null) {
            sqlite = SQLiteDatabase.create(null);
        } else {
            File file = context.getDatabasePath(name);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            sqlite = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        // Write-ahead logging is always turned off here, unlike Room, whose default automatic
        // journal mode uses it on devices that are not low on memory.
        sqlite.disableWriteAheadLogging();
        connection = new Database(sqlite);
        queryExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "bones-db");
            thread.setDaemon(true);
            databaseThread = thread;
            return thread;
        });
        dispatcher = ExecutorsKt.from(queryExecutor);
        SchemaDelegate delegate = createSchemaDelegate();
        int version = sqlite.getVersion();
        if (version != delegate.version) {
            sqlite.beginTransaction();
            try {
                if (version == 0) {
                    delegate.createAllTables(connection);
                    delegate.onCreate(connection);
                } else if (version < delegate.version) {
                    delegate.onPreMigrate(connection);
                    for (SchemaMigration migration : findMigrationPath(version, delegate.version)) {
                        migration.migrate(connection);
                    }
                    String problem = delegate.onValidateSchema(connection);
                    if (problem != null) {
                        throw new IllegalStateException("Migration didn't properly handle: " + problem);
                    }
                    delegate.onPostMigrate(connection);
                } else {
                    // A downgrade always throws here, while Room can drop and recreate the tables
                    // instead when its builder allows destructive migration.
                    throw new IllegalStateException("A migration from " + version + " to " + delegate.version
                            + " was required but not found.");
                }
                sqlite.setVersion(delegate.version);
                sqlite.setTransactionSuccessful();
            } finally {
                sqlite.endTransaction();
            }
        }
        delegate.onOpen(connection);
        tableObserver = createTableObserver();
        tableObserver.install(connection);
    }

    private List<SchemaMigration> findMigrationPath(int from, int to) {
        ArrayList<SchemaMigration> path = new ArrayList<>();
        int current = from;
        while (current < to) {
            SchemaMigration best = null;
            for (SchemaMigration migration : migrations) {
                if (migration.startVersion == current && migration.endVersion <= to
                        && (best == null || migration.endVersion > best.endVersion)) {
                    best = migration;
                }
            }
            if (best == null) {
                throw new IllegalStateException("A migration from " + current + " to " + to
                        + " was required but not found.");
            }
            path.add(best);
            current = best.endVersion;
        }
        return path;
    }

    public final Database getConnection() {
        if (connection == null) {
            throw new IllegalStateException("The database is not open.");
        }
        return connection;
    }

    public final TableObserver getTableObserver() {
        return tableObserver;
    }

    public final boolean inTransaction() {
        return sqlite != null && sqlite.inTransaction();
    }

    public final void beginTransaction() {
        getConnection();
        // No main-thread check is made here, unlike Room, which throws on the main thread unless
        // main-thread queries were allowed.
        sqlite.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public final void endTransaction() {
        sqlite.endTransaction();
        if (!sqlite.inTransaction()) {
            // The observer is refreshed at once on the calling thread, while Room refreshes its
            // invalidation tracker asynchronously.
            tableObserver.refresh(connection);
        }
    }

    /** Runs the block in a transaction on the calling thread; changed tables are reported after it. */
    public final <V> V runInTransaction(Callable<V> block) {
        beginTransaction();
        try {
            V result = block.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // A checked exception is wrapped in a RuntimeException here, while Room rethrows it
            // unwrapped.
            throw new RuntimeException(e);
        } finally {
            endTransaction();
        }
    }

    public final void runInTransaction(Runnable block) {
        runInTransaction(() -> {
            block.run();
            return null;
        });
    }

    /** Runs a Callable, Runnable or Kotlin function in one transaction and returns its result. */
    @SuppressWarnings("unchecked")
    public final Object runTask(Object task) {
        return runInTransaction(() -> {
            if (task instanceof Callable) {
                return ((Callable<Object>) task).call();
            }
            if (task instanceof kotlin.jvm.functions.Function0) {
                return ((kotlin.jvm.functions.Function0<Object>) task).invoke();
            }
            if (task instanceof Runnable) {
                ((Runnable) task).run();
                return null;
            }
            throw new IllegalArgumentException("Not a task: " + task);
        });
    }

    public boolean isOpen() {
        return sqlite != null && sqlite.isOpen();
    }

    public void close() {
        if (sqlite != null) {
            sqlite.close();
        }
        if (queryExecutor != null) {
            queryExecutor.shutdown();
        }
    }
}
