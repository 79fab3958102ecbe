/*
 * Caches tribe data in two tiers: LRU maps in memory and, for tribe info and joined-tribe lists,
 * files in the cache directory. A save writes memory first, then a JSON string wrapped in Java
 * serialization to a file named by the id. A load checks memory, falls back to that file, and
 * refills memory on a hit. Recommendation lists and conversation lists stay in memory only.
 */
package unnamed

import android.content.Context
import android.util.LruCache
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.briberex.mimolite.common.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class TribeCache {
    companion object {
        @JvmField
        var instance: TribeCache? = null

        /** The one cache of the process, made from the application context on first use. */
        @JvmStatic
        fun getInstance(context: Context): TribeCache = instance ?: synchronized(this) {
            instance ?: TribeCache(context.applicationContext ?: context).also { instance = it }
        }
    }

    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so 5 * 1024 allows 5120 entries
     * per map.
     */
    private val itemsMemory = LruCache<String, List<ChatListItem>>(5 * 1024)
    private val msgMemory = LruCache<String, List<TribeMsg>>(5 * 1024)
    private val infoMemory = LruCache<String, TribeInfo>(5 * 1024)
    private val diskCache: DiskCache
    private val recommendMemory = LruCache<String, List<RecommendTribeResponse.RecommendTribeItem>>(5 * 1024)

    constructor(context: Context) {
        diskCache = DiskCache(context, context.cacheDir);
    }

    /**
     * The memory entry is set before the file is opened, so an IOException from the write still
     * leaves the new info in memory.
     */
    fun saveInfo(tribeInfo: TribeInfo, tribeId: String) {
        infoMemory.put(tribeId, tribeInfo)
        val json = GsonUtils.toJson(tribeInfo)
        val file: File = File(diskCache.directory, tribeId)
        val out = ObjectOutputStream(FileOutputStream(file))
        out.use {
            it.writeObject(json)
        }
    }

    /**
     * Same layout and directory as saveInfo, keyed by user id instead of tribe id.
     */
    @Throws(IOException::class)
    fun saveMessages(userId: String, list: ArrayList<TribeMsg>) {
        msgMemory.put(userId, list)
        val json = GsonUtils.toJson(list)
        val file: File = File(diskCache.directory, userId)
        val out = ObjectOutputStream(FileOutputStream(file))
        out.use {
            it.writeObject(json)
        }
    }

    /**
     * A missing file or any read error leaves json null. Only a non-null result goes back into
     * memory, so a miss is tried on disk again on the next call.
     */
    fun loadInfo(key: String): TribeInfo? {
        var item = infoMemory.get(key)
        if (item == null) {
            val file: File = File(diskCache.directory, key)
            var json: String? = null
            if (file.exists()) {
                try {
                    json = FileInputStream(file).use {
                        ObjectInputStream(it).readObject() as? String
                    }
                } catch (_: Exception) {}
            }
            item = GsonUtils.fromJson<TribeInfo>(json, TribeInfo::class.java)
            if (item != null) {
                infoMemory.put(key, item)
            }
        }
        return item
    }

    fun loadMessages(key: String): List<TribeMsg>? {
        var item = msgMemory.get(key)
        if (item == null) {
            val file: File = File(diskCache.directory, key)
            if (file.exists()) {
                try {
                    val json = FileInputStream(file).use {
                        // A stored object that is not a String throws here and is logged below
                        // instead of being returned, which leaves item null.
                        ObjectInputStream(it).readObject() as String
                    }
                    // The TypeToken keeps the element type that List<TribeMsg>::class would lose
                    // to erasure, so Gson builds TribeMsg objects and not maps.
                    item =
                        GsonUtils.fromJson<List<TribeMsg>>(
                            json,
                            object : TypeToken<List<TribeMsg?>?>() {}.type
                        )
                } catch (ex: Exception) {
                    AppLogger.log("TribeDiskCacheManager", "获取部落缓存失败:$ex")
                }
            }
            if (item != null) {
                msgMemory.put(key, item)
            }
        }
        return item
    }

    /** Channel list of each tribe as last shown on its page, by tribe id. */
    val conversationCache = HashMap<String, List<Any>>()

    fun getTribeInfo(tribeId: String): TribeInfo? = loadInfo(tribeId)

    fun getCachedTribeInfo(tribeId: String): TribeInfo? = loadInfo(tribeId)

    /** The joined tribes of one user, by user id. */
    fun getTribeList(userId: String): List<TribeMsg>? = loadMessages(userId)

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not alter
     * the memory entry.
     */
    fun saveTribeList(userId: String, list: MutableList<TribeMsg>) = saveMessages(userId, ArrayList(list))

    /**
     * Memory only. Nothing writes these lists to disk, so they are gone after a restart or
     * evictAll.
     */
    fun getRecommendTribeList(key: String): List<RecommendTribeResponse.RecommendTribeItem>? = recommendMemory.get(key)

    fun putTribeList(key: String, list: List<RecommendTribeResponse.RecommendTribeItem>) {
        recommendMemory.put(key, list)
    }

    /** Drops every cached tribe, in memory and on disk. */
    fun evictAll() {
        itemsMemory.evictAll()
        msgMemory.evictAll()
        infoMemory.evictAll()
        recommendMemory.evictAll()
        conversationCache.clear()
        diskCache.clear()
    }
}
