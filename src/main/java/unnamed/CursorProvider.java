package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Provides a {@link Cursor} for a {@link Uri}.
 */
public interface CursorProvider {
  /**
   * Single-method interface, so a lambda can supply it.
   */
  Cursor query(Uri uri);
}
