// Backend stand-in paths for P03 (chat): friend requests, IM tokens and the wallet-owner lookup transfers use.
package backend

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Friend requests live in [BackendServer.store] under "friendRequests" (maps with from, to, context,
 * remark, source). "/contacts/setContactFan" records one; users listed under "autoAcceptFriends"
 * accept at once (is_pass true), everyone else has to confirm.
 */
object P03Routes : BackendServer.BackendRoutes {

    @Suppress("UNCHECKED_CAST")
    fun friendRequests(server: BackendServer = BackendServer): MutableList<Map<String, String>> =
        server.store.getOrPut("friendRequests") { CopyOnWriteArrayList<Map<String, String>>() }
            as MutableList<Map<String, String>>

    @Suppress("UNCHECKED_CAST")
    fun autoAcceptFriends(server: BackendServer = BackendServer): MutableSet<String> =
        server.store.getOrPut("autoAcceptFriends") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() }
            as MutableSet<String>

    /** Wallet owners: "chain:address" (address lower case) -> user id, as the accounts bound them. */
    @Suppress("UNCHECKED_CAST")
    fun walletOwners(server: BackendServer = BackendServer): MutableMap<String, String> =
        server.store.getOrPut("walletOwners") { java.util.concurrent.ConcurrentHashMap<String, String>() }
            as MutableMap<String, String>

    override fun register(server: BackendServer) {
        // The user who owns a wallet address on a chain (transfers name the receiver by address).
        server.route("/user/searchByAddress") { request ->
            val address = request["address"].orEmpty().lowercase()
            val owner = walletOwners(server)["${request["chain"].orEmpty()}:$address"]
                ?: return@route server.fail(-1, "no user has this address")
            server.ok(mapOf("user" to mapOf("user_id" to owner, "chain" to request["chain"], "address" to address), "trans_limit" to 0))
        }
        server.route("/contacts/setContactFan") { request ->
            val to = request["ouid"].orEmpty()
            if (to.isEmpty()) return@route server.fail(-1, "ouid is empty")
            val from = request["user_id"].orEmpty()
            if (to == from) return@route server.fail(-2, "cannot add yourself")
            friendRequests(server).add(
                mapOf(
                    "from" to from, "to" to to, "context" to request["context"].orEmpty(),
                    "remark" to request["remark"].orEmpty(), "source" to request["source"].orEmpty()
                )
            )
            server.ok(mapOf("is_pass" to (to in autoAcceptFriends(server))))
        }
        // The IM token of the signed-in user: one per user id, valid for a day from first ask.
        server.route("/imservice/v1/GetUserImToken") { request ->
            val userId = request["user_id"].orEmpty()
            if (userId.isEmpty()) return@route server.fail(-1, "not logged in")
            val token = server.store.getOrPut("imToken:$userId") { "im-" + java.util.UUID.randomUUID() } as String
            val expires = server.store.getOrPut("imTokenExpire:$userId") { System.currentTimeMillis() / 1000 + 86_400 } as Long
            server.ok(mapOf("access_token" to token, "expires_in" to expires))
        }
    }
}
