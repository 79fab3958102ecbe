package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 4 added the point level to the per-conversation user info. */
object Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `UserCustomInfoInMessage` ADD COLUMN `pointLevel` TEXT")
    }
}
