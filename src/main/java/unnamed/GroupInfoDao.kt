/*
 * Room data access for the cached IM groups in the GroupInfo table: lookup by ids, replacing bulk
 * insert, full wipe and name search.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briberex.mimolite.sdk.im.huanxin.room.entity.Group

/** The cached groups (id, name, avatar) of the IM layer. */
@Dao
interface GroupInfoDao {
    @Query("SELECT * FROM GroupInfo WHERE gid IN (:ids)")
    fun findByIds(ids: List<String>): List<Group>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(groups: List<Group>)

    @Query("DELETE FROM GroupInfo")
    fun deleteAll()

    /**
     * Matches the keyword anywhere in the name, e.g. "ab" finds "Cabin".
     */
    @Query("SELECT * FROM GroupInfo WHERE name LIKE '%' || :keyword || '%'")
    fun searchByKeyword(keyword: String): List<Group>
}
