// Backend stand-in paths for P04 (contacts, chat settings, feedback): kept in memory.
package backend

import java.util.concurrent.CopyOnWriteArrayList

/** Feedback reports as the form sends them (type 1..8, description, contact mail, attachment URLs as JSON). */
object P04Routes : BackendServer.BackendRoutes {

    class Feedback(val type: Int, val desc: String, val email: String, val media: String)

    val feedbacks = CopyOnWriteArrayList<Feedback>()

    override fun register(server: BackendServer) {
        feedbacks.clear()
        server.route("/main/data/feedback") { r ->
            val type = r["type"]?.toIntOrNull() ?: return@route server.fail(-1, "type missing")
            if (type !in 1..8) return@route server.fail(-1, "unknown feedback type")
            val desc = r["desc"].orEmpty().trim()
            if (desc.isEmpty()) return@route server.fail(-2, "description missing")
            feedbacks.add(Feedback(type, desc, r["email"].orEmpty(), r["media"].orEmpty()))
            server.ok()
        }
    }
}
