/*
 * Implements the group cache queries by hand in the style Room generates: the constructor prepares
 * an insert adapter and a shared delete statement over the given database, and each read builds a
 * RoomSQLiteQuery and hands it to the private query helper, which maps rows to Group objects and
 * then releases the cursor and statement. Writes run inside a database transaction, and every
 * method first asserts it is not called from within a suspending transaction.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briberex.mimolite.sdk.im.huanxin.room.entity.Group;
import java.util.ArrayList;
import java.util.List;

/** The cached groups (gid, name, avatar), written the way Room's generated DAOs are. */
public final class GroupInfoDaoImpl implements GroupInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Group> __insertionAdapterOfUser;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GroupInfoDaoImpl(RoomDatabase db) {
        this.__db = db;
        // Binds gid, name and avatar to placeholders 1 to 3 in that order; the column list in
        // createQuery must keep the same order.
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<Group>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GroupInfo` (`gid`,`name`,`avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Group entity) {
                statement.bindString(1, entity.getGid());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getAvatar());
            }
        };
        // One compiled delete statement is reused across calls, so each acquire must be paired
        // with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM GroupInfo";
            }
        };
    }

    @Override
    public List<Group> findByIds(List<String> userIds) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM GroupInfo WHERE gid IN (");
        // One placeholder per id, e.g. three ids give "IN (?,?,?)", and the statement is sized to
        // match before binding from index 1.
        StringUtil.appendPlaceholders(sql, userIds.size());
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), userIds.size());
        int index = 1;
        for (String id : userIds) {
            statement.bindString(index++, id);
        }
        return query(statement);
    }

    @Override
    public void insertAll(List<Group> users) {
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction: if any row fails, endTransaction without
        // setTransactionSuccessful rolls all of them back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement is returned even when the delete throws.
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public List<Group> searchByKeyword(String keyword) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupInfo WHERE name LIKE '%' || ? || '%'", 1);
        statement.bindString(1, keyword);
        return query(statement);
    }

    private ArrayList<Group> query(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column indexes are looked up once by name; a missing column throws before any row is
            // read.
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "gid");
            int nickname = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int avatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            ArrayList<Group> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Group(cursor.getString(uid), cursor.getString(nickname), cursor.getString(avatar)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
