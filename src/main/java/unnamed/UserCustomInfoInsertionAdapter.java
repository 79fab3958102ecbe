/*
 * Room insertion adapter for UserCustomInfoInMessage rows: createQuery supplies an INSERT OR
 * REPLACE statement and bind fills its six placeholders from one entity. A row that violates a
 * unique or primary key constraint replaces the stored row instead of failing.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabase;
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage;

public final class UserCustomInfoInsertionAdapter extends EntityInsertionAdapter {
    public UserCustomInfoInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        UserCustomInfoInMessage userCustomInfoInMessage = (UserCustomInfoInMessage) obj;
        if (userCustomInfoInMessage.getCid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, userCustomInfoInMessage.getCid());
        }
        if (userCustomInfoInMessage.getUid() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, userCustomInfoInMessage.getUid());
        }
        if (userCustomInfoInMessage.getColorId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, userCustomInfoInMessage.getColorId());
        }
        if (userCustomInfoInMessage.getCustomName() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, userCustomInfoInMessage.getCustomName());
        }
        if (userCustomInfoInMessage.getRoleName() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, userCustomInfoInMessage.getRoleName());
        }
        // pointLevel is bound as text like the other five columns.
        if (userCustomInfoInMessage.getPointLevel() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, userCustomInfoInMessage.getPointLevel());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The column list, placeholder count and bind indices must change together.
        return "INSERT OR REPLACE INTO `UserCustomInfoInMessage` (`cid`,`uid`,`colorId`,`customName`,`roleName`,`pointLevel`) VALUES (?,?,?,?,?,?)";
    }
}
