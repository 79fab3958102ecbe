// Backend stand-in paths for the app core: the tribe lookup behind the tribe-invite deep link, user profiles.
package backend

/**
 * Tribes live in [BackendServer.store] under "tribes" (a list of maps with tb_mid, nick, code, desc, num);
 * [addTribe] puts one there. "/club/clubSearch" finds tribes whose invite code or name equals "keywords", there and
 * among the clubs [TribeRoutes] keeps (by name, or by a live share code that "/club/share" handed out).
 * "/user/usersinfo" answers the profiles of the accounts (AccountRoutes) whose ids are in "ouids" (comma-joined; none: the caller) with the
 * wallet address each bound, and the caller's relation to each (ContactRoutes): friend, blocked, the caller's remark for it; every
 * account is a regular user. Each carries its intro (desc), how many follow it (fans), how many it follows (focus) and
 * whether the caller follows it (is_focus), as "/dynamic/focus" (CommunityRoutes) left the follows.
 */
object LookupRoutes : BackendServer.BackendRoutes {

    @Suppress("UNCHECKED_CAST")
    fun tribes(server: BackendServer = BackendServer): MutableList<Map<String, String>> =
        server.store.getOrPut("tribes") { java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>() }
            as MutableList<Map<String, String>>

    fun addTribe(tribeId: String, name: String, code: String, members: Int = 1) {
        tribes().add(mapOf("tb_mid" to tribeId, "nick" to name, "code" to code, "desc" to "", "num" to members.toString()))
    }

    override fun register(server: BackendServer) {
        server.route("/club/clubSearch") { request ->
            val keywords = request["keywords"].orEmpty().trim()
            if (keywords.isEmpty()) return@route server.fail(-1, "keywords is empty")
            val found = tribes(server).filter { it["code"] == keywords || it["nick"] == keywords } +
                TribeRoutes.clubs.values.filter { c -> !c.deleted && (c.name == keywords || TribeRoutes.shareCodes[keywords]?.let { it.clubId == c.id && it.live } == true) }
                    .map { mapOf("tb_mid" to it.id, "nick" to it.name, "avatar" to it.avatar, "desc" to it.desc, "num" to it.members.size.toString()) }
            server.ok(mapOf("club" to found))
        }
        server.route("/user/usersinfo") { request ->
            val ids = (request["ouids"] ?: request["user_id"]).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val accounts = AccountRoutes.accounts(server).values
            val caller = request["user_id"].orEmpty()
            val friends = ContactRoutes.friendsOf(server, caller)
            val follows = CommunityRoutes.follows(server)
            val users = ids.mapNotNull { id -> accounts.firstOrNull { it.userId == id } }.map {
                mapOf("user_id" to it.userId, "nick" to it.nick, "avatar" to it.avatar, "user_type" to it.userType, "is_general" to 1,
                    "is_friend" to if (it.userId in friends) 1 else 0, "is_block" to if ((caller to it.userId) in ContactRoutes.blocked) 1 else 0,
                    "remarks" to ContactRoutes.remarks[caller to it.userId].orEmpty(), "desc" to it.desc,
                    "fans" to follows.count { f -> f.second == it.userId }, "focus" to follows.count { f -> f.first == it.userId },
                    "is_focus" to if ((caller to it.userId) in follows) 1 else 0, "address" to server.store["walletAddress:${it.userId}"])
            }
            server.ok(users)
        }
    }
}
