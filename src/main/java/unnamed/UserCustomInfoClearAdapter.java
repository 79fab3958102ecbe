package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** The prepared statement that empties the per-conversation user info table. */
public final class UserCustomInfoClearAdapter extends SharedSQLiteStatement {
    public UserCustomInfoClearAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM UserCustomInfoInMessage";
    }
}
