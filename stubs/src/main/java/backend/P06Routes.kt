// Backend stand-in paths for P06 (clubs / tribes): hands the club paths to TribeRoutes, which keeps the clubs in memory.
package backend

/**
 * Registers every path of [TribeRoutes] on the server. The calling account is the request's
 * "user_id" (or "uid") field, else its "user_id" header; without one the call is a guest's.
 */
object P06Routes : BackendServer.BackendRoutes {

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
    }
}
