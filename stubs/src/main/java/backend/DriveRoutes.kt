// Backend stand-in paths for the React Native bridge: Google Drive's v3 REST API (googleapis.com, not reachable
// here) as the wallet's cloud backup calls it; "mimo.driveRootUrl" points the app at it. Files are kept in memory
// per Google account; a request needs a bearer token that Google's token service (the Play services stand-in,
// stubs/src/test/java/backend/PlayServices.kt) had [grant] hand out.
package backend

import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * - GET "/drive/v3/files?spaces=...": the account's files in that space ("drive" unless given), as
 *   {"files":[{"id","name"}]}.
 * - POST "/upload/drive/v3/files?uploadType=multipart": a multipart/related body, the file's JSON metadata (name,
 *   parents) then its content; answers {"id","name"}. A file in parents "appDataFolder" is in that space.
 * - "/drive/v3/files/{id}": GET with alt=media answers the content, DELETE removes the file (204); another
 *   account's file is not found.
 */
object DriveRoutes : BackendServer.BackendRoutes {

    const val DRIVE_ROOT_SETTING = "mimo.driveRootUrl"

    class DriveFile(val id: String, val name: String, val parents: List<String>, val content: String)

    @Suppress("UNCHECKED_CAST")
    private fun tokens(server: BackendServer = BackendServer): MutableMap<String, String> =
        server.store.getOrPut("driveTokens") { java.util.concurrent.ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    /** The files each Google account (by e-mail) has on Drive, oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun files(account: String, server: BackendServer = BackendServer): MutableList<DriveFile> =
        (server.store.getOrPut("driveFiles") { java.util.concurrent.ConcurrentHashMap<String, MutableList<DriveFile>>() }
            as MutableMap<String, MutableList<DriveFile>>).getOrPut(account) { CopyOnWriteArrayList() }

    /** A new access token for [account] (what Google's token service hands an app the account signed in to). */
    fun grant(account: String): String = UUID.randomUUID().toString().also { tokens()[it] = account }

    private fun unauthorized() = BackendServer.Reply(401, """{"error":{"code":401,"message":"Invalid Credentials"}}""")

    private fun notFound(id: String) = BackendServer.Reply(404, """{"error":{"code":404,"message":"File not found: $id"}}""")

    /** The account whose token the request carries, null when it carries none Google handed out. */
    private fun accountOf(server: BackendServer, request: BackendServer.Request): String? =
        request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value
            ?.removePrefix("Bearer ")?.let { tokens(server)[it] }

    override fun register(server: BackendServer) {
        System.setProperty(DRIVE_ROOT_SETTING, server.baseUrl + "/")
        server.route("/drive/v3/files") { request ->
            val account = accountOf(server, request) ?: return@route unauthorized()
            val space = request["spaces"] ?: "drive"
            val listed = files(account, server).filter { (space == "appDataFolder") == ("appDataFolder" in it.parents) }
            BackendServer.Reply(200, server.toJson(mapOf("files" to listed.map { mapOf("id" to it.id, "name" to it.name) })))
        }
        server.route("/upload/drive/v3/files") { request ->
            val account = accountOf(server, request) ?: return@route unauthorized()
            val type = request.headers.entries.first { it.key.equals("Content-Type", true) }.value
            val boundary = type.substringAfter("boundary=").trim('"')
            // parts: headers, a blank line, the part's bytes
            val parts = request.body.split("--$boundary").drop(1).dropLast(1)
                .map { it.removePrefix("\r\n").substringAfter("\r\n\r\n").removeSuffix("\r\n") }
            val metadata = JsonParser.parseString(parts[0]).asJsonObject
            val file = DriveFile(
                "file" + UUID.randomUUID().toString().replace("-", ""), metadata.get("name")?.asString ?: "Untitled",
                metadata.getAsJsonArray("parents")?.map { it.asString } ?: listOf("root"), parts[1],
            )
            files(account, server).add(file)
            server.route("/drive/v3/files/${file.id}") { r ->
                val owner = accountOf(server, r) ?: return@route unauthorized()
                val files = files(owner, server)
                if (file !in files) return@route notFound(file.id)
                when {
                    r.method == "DELETE" -> BackendServer.Reply(204, "").also { files.remove(file) }
                    r["alt"] == "media" -> BackendServer.Reply(200, file.content, "text/plain; charset=utf-8")
                    else -> BackendServer.Reply(200, server.toJson(mapOf("id" to file.id, "name" to file.name)))
                }
            }
            BackendServer.Reply(200, server.toJson(mapOf("id" to file.id, "name" to file.name)))
        }
    }
}
