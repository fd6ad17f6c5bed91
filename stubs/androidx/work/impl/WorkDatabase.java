// Stand-in for androidx.work.impl.WorkDatabase: WorkManager's own Room database (workspec, workname,
// worktag, dependency, SystemIdInfo, WorkProgress, Preference) over the Room stand-in.
package androidx.work.impl;

import java.util.LinkedHashMap;

import unnamed.Database;
import unnamed.DatabaseBase;
import unnamed.SchemaDelegate;
import unnamed.TableObserver;
import unnamed.WorkSpecDao;

/**
 * Concrete here and creates its own tables; WorkManager's WorkDatabase is abstract, and Room's
 * generated WorkDatabase_Impl does that work.
 */
public class WorkDatabase extends DatabaseBase {
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `workspec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT NOT NULL, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `last_enqueue_time` INTEGER NOT NULL DEFAULT -1, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `period_count` INTEGER NOT NULL DEFAULT 0, `generation` INTEGER NOT NULL DEFAULT 0, `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807, `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0, `stop_reason` INTEGER NOT NULL DEFAULT -256, `trace_tag` TEXT, `backoff_on_system_interruptions` INTEGER, `required_network_type` INTEGER NOT NULL, `required_network_request` BLOB NOT NULL DEFAULT x'', `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_WorkSpec_last_enqueue_time` ON `workspec` (`last_enqueue_time`)",
            "CREATE TABLE IF NOT EXISTS `workname` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`))",
            "CREATE TABLE IF NOT EXISTS `worktag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))",
            "CREATE TABLE IF NOT EXISTS `dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`))",
            "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `generation` INTEGER NOT NULL DEFAULT 0, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`, `generation`))",
            "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`))",
            "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))",
    };

    private WorkSpecDao workSpecDao;

    @Override
    public TableObserver createTableObserver() {
        return new TableObserver(this, new LinkedHashMap<>(), new LinkedHashMap<>(),
                "workspec", "workname", "worktag", "dependency", "SystemIdInfo", "WorkProgress", "Preference");
    }

    @Override
    public SchemaDelegate createSchemaDelegate() {
        return new SchemaDelegate(1, "work-schema") {
            @Override
            public void createAllTables(Database connection) {
                for (String sql : CREATE) {
                    connection.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(Database connection) {
                for (String table : new String[]{"workspec", "workname", "worktag", "dependency", "SystemIdInfo", "WorkProgress", "Preference"}) {
                    connection.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }
        };
    }

    public synchronized WorkSpecDao workSpecDao() {
        if (workSpecDao == null) {
            workSpecDao = new WorkSpecDao(this);
        }
        return workSpecDao;
    }
}
