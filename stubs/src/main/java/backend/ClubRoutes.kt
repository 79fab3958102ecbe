// Backend stand-in paths for the clubs (tribes): hands the club paths to TribeRoutes, which keeps the clubs in memory;
// also the tribes' custom apps, the chain networks and the DApp directory.
package backend

import com.google.gson.JsonObject

/**
 * Registers every path of [TribeRoutes] on the server. The calling account is the request's
 * "user_id" (or "uid") field, else its "user_id" header; without one the call is a guest's.
 */
object ClubRoutes : BackendServer.BackendRoutes {

    const val DAPPS_URL_SETTING = "mimo.dappsUrl"

    fun callerOf(request: BackendServer.Request): String =
        request["user_id"]?.takeIf { it.isNotEmpty() }
            ?: request["uid"]?.takeIf { it.isNotEmpty() }
            ?: request.headers.entries.firstOrNull { it.key.equals("user_id", true) }?.value?.takeIf { it.isNotEmpty() }
            ?: "guest"

    override fun register(server: BackendServer) {
        TribeRoutes.reset()
        for (path in TribeRoutes.PATHS) {
            server.route(path) { request ->
                val body = TribeRoutes.handle(path, request.params, callerOf(request))
                    ?: return@route server.fail(-404, "no route $path")
                BackendServer.Reply(200, body)
            }
        }
        apps.clear()
        server.route("/club/dapp/create") { r ->
            // the room editor edits an app room's DApp, naming the room by map_id in its club tb_mid
            val room = TribeRoutes.clubs[r["tb_mid"].orEmpty()]?.channels?.firstOrNull { it.type == "2" && it.mapId == r["map_id"] }
                ?: return@route BackendServer.Reply(200, saveApp(r.params, callerOf(r)))
            room.dappName = r["dapp_name"].orEmpty(); room.dappUrl = r["dapp_url"].orEmpty(); room.desc = r["dapp_desc"].orEmpty(); room.icon = r["dapp_logo"].orEmpty()
            server.ok(mapOf("id" to room.dappId, "dapp_name" to room.dappName, "dapp_url" to room.dappUrl, "dapp_desc" to room.desc, "dapp_logo" to room.icon,
                "full_screen" to r["full_screen"].orEmpty().ifEmpty { "0" }))
        }
        server.route("/club/dapp/customList") { r ->
            val uid = callerOf(r)
            server.ok(apps.values.filter { it.get("user_id").asString == uid && it.get("is_del").asString == "0" })
        }
        server.route("/club/dapp/del") { r ->
            val app = apps[r["id"].orEmpty()]
            when {
                app == null -> server.fail(4000, "no such app")
                app.get("user_id").asString != callerOf(r) -> server.fail(4003, "not your app")
                else -> { app.addProperty("is_del", "1"); server.ok() }
            }
        }
        server.route("/config/meta") { server.ok(mapOf("meta" to mapOf("networks" to NETWORKS))) }
        // The public DApp directory (the app-room page's recommended apps) on its own host setting, answered as a plain
        // page of the DApps the server recommends (CommunityRoutes), not in the app's envelope.
        System.setProperty(DAPPS_URL_SETTING, server.baseUrl)
        server.route("/api/dapps/") {
            val results = CommunityRoutes.recommendedDApps(server).map { d ->
                mapOf("id" to d.id, "dapp_id" to d.id, "dapp_name" to d.name, "dapp_logo" to d.logo, "dapp_desc" to d.desc, "dapp_url" to d.url)
            }
            BackendServer.Reply(200, server.toJson(mapOf("count" to results.size, "next" to null, "previous" to null, "results" to results)))
        }
    }

    /** The custom apps (DApps) accounts made for their tribes, by id; "is_del" "1" once deleted. */
    val apps = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()

    /** The chains a room's member limit may name a token of. */
    val NETWORKS = listOf(
        mapOf("chain" to "ETH", "token" to "ETH", "name" to "Ethereum", "chainId" to 1, "scale" to 18, "contract" to "", "icon" to ""),
        mapOf("chain" to "BSC", "token" to "BNB", "name" to "BNB Chain", "chainId" to 56, "scale" to 18, "contract" to "", "icon" to "")
    )

    /** Creates an app, or edits the caller's app named by "id"; a name and a link are required. */
    fun saveApp(p: Map<String, String>, uid: String): String {
        val name = p["dapp_name"].orEmpty().trim()
        val url = p["dapp_url"].orEmpty().trim()
        if (name.isEmpty() || url.isEmpty()) return BackendServer.envelope(4000, "name and link are required", null).body
        val old = apps[p["id"].orEmpty()]
        if (old != null && old.get("user_id").asString != uid) return BackendServer.envelope(4003, "not your app", null).body
        val app = old ?: JsonObject().apply {
            addProperty("id", (apps.size + 5001).toString()); addProperty("user_id", uid); addProperty("is_del", "0")
            addProperty("is_official", "0"); addProperty("ctime", (System.currentTimeMillis() / 1000).toInt())
        }
        app.addProperty("dapp_name", name); app.addProperty("dapp_url", url)
        app.addProperty("dapp_desc", p["dapp_desc"].orEmpty()); app.addProperty("dapp_logo", p["dapp_logo"].orEmpty())
        app.addProperty("full_screen", p["full_screen"].orEmpty().ifEmpty { "0" }); app.addProperty("tribe_id", p["tb_mid"].orEmpty())
        apps[app.get("id").asString] = app
        return BackendServer.envelope(1, "ok", app).body
    }
}
