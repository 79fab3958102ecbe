/*
 * Room migration from schema 2 to 3. It creates the UserCustomInfoInMessage table keyed by cid and
 * uid, then a unique index on that same pair. IF NOT EXISTS makes each statement do nothing when
 * its object already exists.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val createCustomInfoTable = "CREATE TABLE IF NOT EXISTS" +
                " `UserCustomInfoInMessage` (`cid` TEXT NOT NULL, " +
                "`uid` TEXT NOT NULL, " +
                "`colorId` TEXT, " +
                "`customName` TEXT, " +
                "`roleName` TEXT, " +
                "PRIMARY KEY(`cid`, `uid`))"

        // The table must exist before the index statement below can refer to it.
        database.execSQL(createCustomInfoTable)

        val index = "CREATE UNIQUE INDEX IF NOT EXISTS `index_UserCustomInfoInMessage_cid_uid`" +
                " ON `UserCustomInfoInMessage`(cid, uid)"

        database.execSQL(index)
    }
}
