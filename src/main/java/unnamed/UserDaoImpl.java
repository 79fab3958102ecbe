/*
 * Implements UserDao over one RoomDatabase. The insertion adapter and the shared delete statement
 * are built once in the constructor and reused. Both reads build a RoomSQLiteQuery, bind it and
 * pass it to query, which maps each cursor row to a User. Each write runs in a transaction that
 * commits only once setTransactionSuccessful is reached.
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
import com.briberex.mimolite.sdk.im.huanxin.room.entity.User;
import java.util.ArrayList;
import java.util.List;

/** The cached users (uid, nickname, avatar), written the way Room's generated DAOs are. */
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a key is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `User` (`uid`,`nickname`,`avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // uid, nickname and avatar must be non-null here, because bindString takes no
                // null.
                statement.bindString(1, entity.getUid());
                statement.bindString(2, entity.getNickname());
                statement.bindString(3, entity.getAvatar());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    @Override
    public ArrayList<User> findByUserIds(List<String> userIds) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM user WHERE uid IN (");
        // Writes one placeholder per id, matching the argument count given to acquire. For
        // example, three ids give "IN (?,?,?)" with 3 arguments.
        StringUtil.appendPlaceholders(sql, userIds.size());
        sql.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), userIds.size());
        // SQLite arguments are 1-based.
        int index = 1;
        for (String id : userIds) {
            statement.bindString(index++, id);
        }
        return query(statement);
    }

    @Override
    public void insertAll(List<User> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All users go in within one transaction, so either every row commits or none does.
            __insertionAdapterOfUser.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, for example when an insert throws, endTransaction
            // rolls the writes back.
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
            // Returns the shared statement so later deleteAll calls can reuse it.
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public ArrayList<User> searchByNickname(String keyword) {
        // The keyword is wrapped in % wildcards, so "ann" matches "Joanna". A % or _ inside the
        // keyword acts as a wildcard too.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE nickname LIKE '%' || ? || '%'", 1);
        statement.bindString(1, keyword);
        return query(statement);
    }

    private ArrayList<User> query(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column indexes are looked up once by name, and a missing column throws.
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int nickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int avatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            ArrayList<User> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new User(cursor.getString(uid), cursor.getString(nickname), cursor.getString(avatar)));
            }
            return result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws, so the
            // statement must not be used afterwards.
            cursor.close();
            statement.release();
        }
    }
}
