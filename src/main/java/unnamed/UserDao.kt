/*
 * Room access to the cached user table. It can look users up by a list of uids, insert in bulk,
 * clear the table, and search nicknames by substring.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briberex.mimolite.sdk.im.huanxin.room.entity.User

@Dao
interface UserDao {
  @Query("SELECT * FROM user WHERE uid IN (:userIds)")
  fun findByUserIds(userIds: List<String>): ArrayList<User>

  /**
   * A row whose primary key already exists is overwritten, not rejected.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(users: List<User>)

  @Query("DELETE FROM user")
  fun deleteAll()

  @Query("SELECT * FROM user WHERE nickname LIKE '%' || :keyword || '%'")
  fun searchByNickname(keyword: String): ArrayList<User>
}
