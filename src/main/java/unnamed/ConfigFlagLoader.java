/*
 * Reads key and value flags from a content provider URI once, caches them in memory and answers
 * lookups from that cache. The constructor registers a content observer on the URI. getFlag loads
 * the map lazily under a lock, reading the volatile flags field before and after taking it. If
 * loading fails, the failure is logged and lookups return null, and the next call tries again
 * because the cache stays null. unregisterAll detaches the observer of every loader in the static
 * LOADERS map and then empties it.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ConfigFlagLoader {

  @GuardedBy("ConfigurationContentLoader.class")
  public static final ArrayMap LOADERS = new ArrayMap();
  public static final String[] PROJECTION = new String[]{"key", "value"};

  public final ContentResolver resources;
  public final Uri uri;
  public final FlagContentObserver observer = new FlagContentObserver(this);

  public final Object lock = new Object();

  @GuardedBy("this")
  public final ArrayList listeners = new ArrayList();

  /**
   * Null means not yet loaded or the last load failed; volatile so the unlocked first read in
   * getFlag sees a map set by another thread.
   */
  public volatile Map flags;
  public final Runnable invalidator;

  public ConfigFlagLoader(ContentResolver contentResolver, Uri uri) {
    Runnable runnable;
    FlagCacheInvalidator flagInvalidator = FlagCacheInvalidator.INSTANCE;
    runnable = flagInvalidator;
    Objects.requireNonNull(contentResolver);
    Objects.requireNonNull(uri);
    this.resources = contentResolver;
    this.uri = uri;
    this.invalidator = runnable;
    // Registered for this exact URI only, since descendants are not observed.
    contentResolver.registerContentObserver(uri, false, observer);
  }

  public static synchronized void unregisterAll() {
    for (ConfigFlagLoader configLoader : (Collection<ConfigFlagLoader>) LOADERS.values()) {
      configLoader.resources.unregisterContentObserver(configLoader.observer);
    }
    LOADERS.clear();
  }

  public final Object getFlag(String key) {
    Map<String, String> flagMap = this.flags;
    if (flagMap == null) {
      synchronized (lock) {
        flagMap = this.flags;
        if (flagMap == null) {
          // The provider query may read disk, so StrictMode allows it here and the earlier policy
          // is restored in finally.
          StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
          try {
            FlagQuery query = new FlagQuery(this);
            Object loaded;
            try {
              loaded = query.execute();
            } catch (SecurityException e) {
              // retry under this process's own identity
              long identity = Binder.clearCallingIdentity();
              try {
                loaded = query.execute();
              } finally {
                Binder.restoreCallingIdentity(identity);
              }
            }
            flagMap = (Map) loaded;
          } catch (SQLiteException | IllegalStateException | SecurityException e) {
            Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
            flagMap = null;
          } finally {
            StrictMode.setThreadPolicy(threadPolicy);
          }
          this.flags = flagMap;
        }
      }
    }
    // A missing map reads as empty, so an absent key and a failed load both return null.
    if (flagMap == null) {
      flagMap = Collections.emptyMap();
    }
    return (String) flagMap.get(key);
  }
}
