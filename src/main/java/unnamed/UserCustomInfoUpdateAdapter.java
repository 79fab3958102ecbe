/*
 * Room runs this update adapter per entity: createQuery gives the UPDATE text, and bind fills its
 * eight placeholders from one entity. OR ABORT stops the statement when the update breaks a
 * constraint.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.briberex.mimolite.sdk.im.huanxin.room.entity.UserCustomInfoInMessage;

/** Updates one per-conversation user info row, found by its (cid, uid) key. */
public final class UserCustomInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserCustomInfoInMessage> {
    public UserCustomInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `UserCustomInfoInMessage` SET `cid` = ?,`uid` = ?,`colorId` = ?,`customName` = ?,`roleName` = ?,`pointLevel` = ? WHERE `cid` = ? AND `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserCustomInfoInMessage entity) {
        // Values follow placeholder order: the six SET columns, then cid and uid again for the
        // WHERE clause.
        String[] values = {entity.getCid(), entity.getUid(), entity.getColorId(), entity.getCustomName(),
                entity.getRoleName(), entity.getPointLevel(), entity.getCid(), entity.getUid()};
        for (int i = 0; i < values.length; i++) {
            // Placeholders are 1-based, and a null is bound with bindNull because bindString takes
            // no null.
            if (values[i] == null) statement.bindNull(i + 1);
            else statement.bindString(i + 1, values[i]);
        }
    }
}
