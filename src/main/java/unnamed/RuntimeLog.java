/*
 * Logs under tags built by prefixing "TRuntime.", checking Log.isLoggable first so a message is
 * formatted only when its level is enabled.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {

  public static void debugLog(Object arg, String tag, String format) {
    String tag2 = makeLogTag(tag);
    if (Log.isLoggable(tag2, Log.DEBUG)) {
      Log.d(tag2, String.format(format, arg));
    }
  }

  public static void errorLog(String tag, String msg, Exception e) {
    String tag2 = makeLogTag(tag);
    if (Log.isLoggable(tag2, Log.ERROR)) {
      Log.e(tag2, msg, e);
    }
  }

  public static String makeLogTag(String str) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      String tag = "TRuntime.".concat(str);
      // Before API 26, Android rejects tags longer than 23 characters, so the tag is cut. A
      // 20-character name gives 29 characters, trimmed to the first 23.
      return (tag.length() > 23) ? tag.substring(0, 23) : tag;
    } else {
      return "TRuntime.".concat(str);
    }
  }
}
