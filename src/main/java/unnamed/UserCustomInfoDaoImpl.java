/*
 * Room data access for UserCustomInfoInMessage rows: insertAll writes a list through the insertion
 * adapter in one transaction, deleteAll runs the shared prepared statement held in
 * __preparedStmtOfUpdate, and findByCidAndUid maps at most one row matching both ids. Each method
 * first asserts it is not inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabase;
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage;

import java.util.List;

public final class UserCustomInfoDaoImpl implements UserCustomInfoDao {
    public final RoomDatabase __db;
    public final UserCustomInfoInsertionAdapter __insertionAdapterOfUserCustomInfoInMessage;
    public final UserCustomInfoClearAdapter __preparedStmtOfUpdate;

    public UserCustomInfoDaoImpl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertionAdapterOfUserCustomInfoInMessage = new UserCustomInfoInsertionAdapter(appDatabase);
        new UserCustomInfoUpdateAdapter(appDatabase);
        this.__preparedStmtOfUpdate = new UserCustomInfoClearAdapter(appDatabase);
    }

    @Override
    public void insertAll(List<UserCustomInfoInMessage> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserCustomInfoInMessage.insert(list);
            // Success is marked before endTransaction so the insert commits. If insert throws,
            // endTransaction runs without it and the whole list is rolled back, never half
            // written.
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in finally, after
        // endTransaction, so it is handed back even when the delete fails.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdate.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate.release(acquire);
        }
    }

    @Override
    public UserCustomInfoInMessage findByCidAndUid(String str, String str2) {
        UserCustomInfoInMessage userCustomInfoInMessage;
        // 2 is the number of bind arguments; Room indexes them from 1, with 1 for cid and 2 for
        // uid.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM UserCustomInfoInMessage WHERE cid=? AND uid=?", 2);
        // A null id binds SQL NULL, and cid=NULL is never true in SQL, so a null argument finds no
        // row and the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Each lookup throws if the column is missing, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "cid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "colorId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "customName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "roleName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "pointLevel");
            // Only the first row is mapped, with each null column becoming a null field; an empty
            // result gives null.
            if (query.moveToFirst()) {
                userCustomInfoInMessage = new UserCustomInfoInMessage(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
            } else {
                userCustomInfoInMessage = null;
            }
            return userCustomInfoInMessage;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query object is
            // released for reuse.
            query.close();
            acquire.release();
        }
    }
}
