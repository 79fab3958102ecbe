// Stand-in for MMKV (Tencent's native key-value store, whose .so can't load here): the same calls, each
// store id kept in an in-memory map for the life of the process.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();
    private static String rootDir = "mmkv";

    private final String id;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV(String id) { this.id = id; }

    /**
     * This stub only records the path and writes nothing there, so values vanish when the process
     * ends, unlike MMKV, which persists them in files under this directory.
     */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) { return mmkvWithID(mmapID, SINGLE_PROCESS_MODE); }

    /**
     * This stub ignores the mode and needs no prior initialize(), unlike MMKV, which throws
     * IllegalStateException before initialize() and can share a multi-process store between
     * processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) { return STORES.computeIfAbsent(mmapID, MMKV::new); }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default"); }

    public String mmapID() { return id; }

    public String[] allKeys() { return values.isEmpty() ? null : values.keySet().toArray(new String[0]); }

    public void removeValuesForKeys(String[] keys) { for (String k : keys) values.remove(k); }

    public void clearAll() { values.clear(); }

    public boolean encode(String key, String value) { putString(key, value); return true; }
    public boolean encode(String key, boolean value) { putBoolean(key, value); return true; }
    public boolean encode(String key, int value) { putInt(key, value); return true; }
    public boolean encode(String key, long value) { putLong(key, value); return true; }
    public String decodeString(String key, String def) { return getString(key, def); }
    public boolean decodeBool(String key, boolean def) { return getBoolean(key, def); }
    public int decodeInt(String key, int def) { return getInt(key, def); }
    public long decodeLong(String key, long def) { return getLong(key, def); }

    private Object get(String key) { return key == null ? null : values.get(key); }

    private MMKV put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return this;
    }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String def) { Object v = get(key); return v instanceof String ? (String) v : def; }
    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> def) { Object v = get(key); return v instanceof Set ? new HashSet<>((Set<String>) v) : def; }
    @Override public int getInt(String key, int def) { Object v = get(key); return v instanceof Integer ? (Integer) v : def; }
    @Override public long getLong(String key, long def) { Object v = get(key); return v instanceof Long ? (Long) v : def; }
    @Override public float getFloat(String key, float def) { Object v = get(key); return v instanceof Float ? (Float) v : def; }
    @Override public boolean getBoolean(String key, boolean def) { Object v = get(key); return v instanceof Boolean ? (Boolean) v : def; }
    @Override public boolean contains(String key) { return values.containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * This stub silently ignores the listener, so it is never notified, unlike MMKV, which throws
     * UnsupportedOperationException here and in the unregister call.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }

    // SharedPreferences.Editor: writes apply at once
    @Override public Editor putString(String key, String value) { return put(key, value); }
    @Override public Editor putStringSet(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }
    @Override public Editor putInt(String key, int value) { return put(key, value); }
    @Override public Editor putLong(String key, long value) { return put(key, value); }
    @Override public Editor putFloat(String key, float value) { return put(key, value); }
    @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }
    @Override public Editor remove(String key) { values.remove(key); return this; }
    @Override public Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
