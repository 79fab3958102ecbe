// Backend stand-in paths for P04 (contacts, chat settings, feedback): kept in memory; groups are the IM server's (ImRoutes).
package backend

import java.util.concurrent.CopyOnWriteArrayList

/** "My groups" (the groups of ImRoutes the caller is in, under the first letter of their names) and feedback reports as the form sends them (type 1..8, description, contact mail, attachment URLs as JSON). */
object P04Routes : BackendServer.BackendRoutes {

    class Feedback(val type: Int, val desc: String, val email: String, val media: String)

    val feedbacks = CopyOnWriteArrayList<Feedback>()

    /** Who blocked whom: (user, blocked user) pairs, as "/contacts/setBlack" leaves them. */
    val blocked: MutableSet<Pair<String, String>> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    override fun register(server: BackendServer) {
        feedbacks.clear()
        blocked.clear()
        // opt "ADD" puts ouid on the caller's black list, "DEL" takes it off
        server.route("/contacts/setBlack") { r ->
            val user = r["user_id"].orEmpty()
            val other = r["ouid"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            if (other.isEmpty() || other == user) return@route server.fail(-1, "invalid user")
            when (r["opt"]) {
                "ADD" -> blocked.add(user to other)
                "DEL" -> blocked.remove(user to other)
                else -> return@route server.fail(-1, "unknown opt")
            }
            server.ok()
        }
        server.route("/main/data/feedback") { r ->
            val type = r["type"]?.toIntOrNull() ?: return@route server.fail(-1, "type missing")
            if (type !in 1..8) return@route server.fail(-1, "unknown feedback type")
            val desc = r["desc"].orEmpty().trim()
            if (desc.isEmpty()) return@route server.fail(-2, "description missing")
            feedbacks.add(Feedback(type, desc, r["email"].orEmpty(), r["media"].orEmpty()))
            server.ok()
        }
        server.route("/imservice/v1/GetMyGroups") { r ->
            val user = r["user_id"].orEmpty()
            val mine = ImRoutes.groups.values.filter { user in it.members }.sortedBy { it.name.lowercase() }
            server.ok(mine.groupBy { g -> g.name.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#" }
                .toSortedMap(compareBy { if (it == "#") "~" else it })
                .mapValues { (_, groups) -> groups.map { linkedMapOf("uniqid" to it.id, "map_id" to it.id, "name" to it.name, "avatar" to "") } })
        }
    }
}
