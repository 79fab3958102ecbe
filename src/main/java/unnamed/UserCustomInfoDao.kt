/*
 * Room access to UserCustomInfoInMessage rows: look up one row by cid and uid, insert a batch that
 * replaces rows with the same key, or delete every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage

@Dao
interface UserCustomInfoDao {

    /**
     * Returns null when no row matches both cid and uid.
     */
    @Query("SELECT * FROM UserCustomInfoInMessage WHERE cid=:cid AND uid=:uid")
    fun findByCidAndUid(cid: String?, uid: String?): UserCustomInfoInMessage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: MutableList<UserCustomInfoInMessage>)

    @Query("DELETE FROM UserCustomInfoInMessage")
    fun deleteAll()

}
