// Stand-in for Room's InvalidationTracker: temporary triggers mark the observed tables that a write
// changed; after each write the marked tables are reported to the registered observers, so that
// flows over those tables re-run their query.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TableObserver {
    /** Called with the names of the tables that changed. */
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }

    private static final String LOG_TABLE = "room_table_modification_log";
    private static final String[] TRIGGERS = {"INSERT", "UPDATE", "DELETE"};

    public final DatabaseBase database;
    /**
     * This stub never reads shadowTables, unlike Room's tracker, which uses it when it resolves
     * table names.
     */
    public final Map shadowTables;
    public final Map viewTables;
    public final String[] tableNames;
    private final CopyOnWriteArrayList<Object[]> observers = new CopyOnWriteArrayList<>();
    private boolean installed;

    public TableObserver(DatabaseBase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }

    /** Creates the log table and the triggers on the connection; runs once after the database opens. */
    public synchronized void install(Database connection) {
        if (installed) {
            return;
        }
        connection.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + LOG_TABLE
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        Statement insert = connection.prepare("INSERT OR IGNORE INTO " + LOG_TABLE + " VALUES(?, 0)");
        try {
            // This stub makes triggers for every table at once, whether or not anything observes
            // it. Room's tracker makes a table's triggers only while some observer watches that
            // table, and drops them when none does.
            for (int id = 0; id < tableNames.length; id++) {
                insert.reset();
                insert.bindLong(1, id);
                insert.step();
                // SQLite takes no parameters in a trigger, so the table's id is written into its text.
                for (String trigger : TRIGGERS) {
                    connection.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                            + tableNames[id] + "_" + trigger + "` AFTER " + trigger + " ON `" + tableNames[id]
                            + "` BEGIN UPDATE " + LOG_TABLE + " SET invalidated = 1 WHERE table_id = " + id
                            + " AND invalidated = 0; END");
                }
            }
        } finally {
            insert.close();
        }
        installed = true;
    }

    /** Reads and clears the marks left by writes, and tells the observers of those tables. */
    public void refresh(Database connection) {
        if (!installed) {
            return;
        }
        Set<String> changed = new HashSet<>();
        Statement statement = connection.prepare("SELECT table_id FROM " + LOG_TABLE + " WHERE invalidated = 1");
        try {
            while (statement.step()) {
                changed.add(tableNames[(int) statement.getLong(0)]);
            }
        } finally {
            statement.close();
        }
        if (changed.isEmpty()) {
            return;
        }
        connection.execSQL("UPDATE " + LOG_TABLE + " SET invalidated = 0 WHERE invalidated = 1");
        notifyObservers(changed);
    }

    public void notifyObservers(Set<String> changed) {
        for (Object[] entry : observers) {
            @SuppressWarnings("unchecked")
            Set<String> watched = (Set<String>) entry[0];
            Set<String> hit = new HashSet<>();
            for (String table : changed) {
                if (watched.contains(table.toLowerCase(Locale.ROOT))) {
                    hit.add(table);
                }
            }
            if (!hit.isEmpty()) {
                ((Observer) entry[1]).onInvalidated(hit);
            }
        }
    }

    /** Marks the given tables changed, as a write to them would. */
    public void notifyTables(String... tables) {
        notifyObservers(new HashSet<>(Arrays.asList(tables)));
    }

    public void addObserver(String[] tables, Observer observer) {
        Set<String> watched = new HashSet<>();
        for (String table : tables) {
            String name = table.toLowerCase(Locale.ROOT);
            watched.add(name);
            Object view = viewTables.get(name);
            if (view instanceof Iterable) {
                for (Object inner : (Iterable<?>) view) {
                    watched.add(String.valueOf(inner).toLowerCase(Locale.ROOT));
                }
            }
        }
        for (String name : new ArrayList<>(watched)) {
            boolean known = false;
            for (String table : tableNames) {
                if (table.equalsIgnoreCase(name)) {
                    known = true;
                }
            }
            if (!known) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
        }
        // Adding the same observer again adds a second entry here, so it is told twice. Room's
        // tracker keeps one wrapper per observer and ignores the repeat.
        observers.add(new Object[]{watched, observer});
    }

    public void removeObserver(Observer observer) {
        for (Object[] entry : observers) {
            if (entry[1] == observer) {
                observers.remove(entry);
            }
        }
    }

    public List<String> getTableNames() {
        return Arrays.asList(tableNames);
    }
}
