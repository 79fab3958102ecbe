/*
 * Room runs this step when opening a version 1 database, creating the cached groups table keyed by
 * gid.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 2 added the cached groups table. */
object Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the step succeed even when the table is already present.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GroupInfo` (`gid` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                "`avatar` TEXT NOT NULL, PRIMARY KEY(`gid`))"
        )
    }
}
