// Backend stand-in paths for the chat's large emotions (stickers): a user's or a tribe's list, upload, collect, delete.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every sticker known to the server is kept in "emojis" (id -> emoji_id, url, width, height); the lists
 * are "emojiList:<owner>" (a user id, or "tribe:<tb_mid>"), newest first, and hold ids. Registered by
 * [ChatRoutes].
 */
object EmojiRoutes {
    private const val PAGE_SIZE = 10

    @Suppress("UNCHECKED_CAST")
    fun emojis(server: BackendServer = BackendServer): MutableMap<String, Map<String, Any>> =
        server.store.getOrPut("emojis") { ConcurrentHashMap<String, Map<String, Any>>() } as MutableMap<String, Map<String, Any>>

    /** The sticker ids of [owner] (a user id, or "tribe:<tb_mid>"), first shown first. */
    @Suppress("UNCHECKED_CAST")
    fun idsOf(owner: String, server: BackendServer = BackendServer): MutableList<String> =
        server.store.getOrPut("emojiList:$owner") { CopyOnWriteArrayList<String>() } as MutableList<String>

    /** A sticker the server knows, put first in [owner]'s list. */
    fun add(owner: String, id: String, url: String, width: Int, height: Int, server: BackendServer = BackendServer) {
        emojis(server)[id] = mapOf("emoji_id" to id, "url" to url, "width" to width, "height" to height)
        idsOf(owner, server).remove(id)
        idsOf(owner, server).add(0, id)
    }

    private fun owner(request: BackendServer.Request): String? {
        val tribe = request["tb_mid"].orEmpty()
        if (tribe.isNotEmpty()) return "tribe:$tribe"
        return request["user_id"]?.takeIf { it.isNotEmpty() }
    }

    fun register(server: BackendServer) {
        server.route("/imservice/v1/GetEmojiList") { request ->
            val owner = owner(request) ?: return@route server.fail(-1, "not logged in")
            val ids = idsOf(owner, server)
            val page = request["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pages = (ids.size + PAGE_SIZE - 1) / PAGE_SIZE
            val list = ids.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).mapNotNull { emojis(server)[it] }
            server.ok(mapOf("list" to list, "pages" to pages))
        }
        server.route("/imservice/v1/UploadEmoji") { request ->
            val owner = request["user_id"]?.takeIf { it.isNotEmpty() } ?: return@route server.fail(-1, "not logged in")
            val url = request["url"].orEmpty()
            if (url.isEmpty()) return@route server.fail(-2, "url is empty")
            val id = "e" + (emojis(server).size + 1) + "-" + System.nanoTime() % 100_000
            add(owner, id, url, request["width"]?.toIntOrNull() ?: 0, request["height"]?.toIntOrNull() ?: 0, server)
            server.ok(mapOf("emoji_id" to id))
        }
        // Saves a known sticker (a tribe's, or one seen in a chat) into the caller's own list.
        server.route("/imservice/v1/CollectEmoji") { request ->
            val owner = request["user_id"]?.takeIf { it.isNotEmpty() } ?: return@route server.fail(-1, "not logged in")
            val id = request["emoji_id"].orEmpty()
            if (emojis(server)[id] == null) return@route server.fail(-2, "no such emoji")
            idsOf(owner, server).remove(id)
            idsOf(owner, server).add(0, id)
            server.ok()
        }
        // Removes one or more (comma separated) stickers from the caller's or the tribe's list.
        server.route("/imservice/v1/DelEmoji") { request ->
            val owner = owner(request) ?: return@route server.fail(-1, "not logged in")
            val ids = request["emoji_id"].orEmpty().split(",").filter { it.isNotEmpty() }
            if (ids.isEmpty()) return@route server.fail(-2, "emoji_id is empty")
            idsOf(owner, server).removeAll(ids.toSet())
            server.ok()
        }
    }
}
