// Backend stand-in paths for the chat: friend requests, IM tokens, the wallet-owner lookup transfers use, group info and joining by a group card.
package backend

import com.briberex.mimolite.common.component.service.ChainCode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Friend requests live in [BackendServer.store] under "friendRequests" (maps with from, to, context,
 * remark, source). "/contacts/setContactFan" records one; users listed under "autoAcceptFriends" or with
 * friend verification off accept at once (is_pass true), everyone else has to confirm.
 */
object ChatRoutes : BackendServer.BackendRoutes {

    @Suppress("UNCHECKED_CAST")
    fun friendRequests(server: BackendServer = BackendServer): MutableList<Map<String, String>> =
        server.store.getOrPut("friendRequests") { CopyOnWriteArrayList<Map<String, String>>() }
            as MutableList<Map<String, String>>

    @Suppress("UNCHECKED_CAST")
    fun autoAcceptFriends(server: BackendServer = BackendServer): MutableSet<String> =
        server.store.getOrPut("autoAcceptFriends") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() }
            as MutableSet<String>

    /** True when [user] takes requests without confirming: listed under "autoAcceptFriends", or turned friend verification off (u_conf friend_verify "0", SettingsRoutes). */
    fun acceptsAll(server: BackendServer, user: String): Boolean =
        user in autoAcceptFriends(server) || SettingsRoutes.userConf[user]?.get("friend_verify") == "0"

    /** Wallet owners: "chain:address" (address lower case) -> user id, as the accounts bound them. */
    @Suppress("UNCHECKED_CAST")
    fun walletOwners(server: BackendServer = BackendServer): MutableMap<String, String> =
        server.store.getOrPut("walletOwners") { java.util.concurrent.ConcurrentHashMap<String, String>() }
            as MutableMap<String, String>

    override fun register(server: BackendServer) {
        EmojiRoutes.register(server)
        // The user who owns a wallet address on a chain (transfers name the receiver by address); apps bind the chain's main chain.
        server.route("/user/searchByAddress") { request ->
            val address = request["address"].orEmpty().lowercase()
            val owner = walletOwners(server)["${ChainCode.findMainChainCode2(request["chain"].orEmpty())}:$address"]
                ?: return@route server.fail(-1, "no user has this address")
            server.ok(mapOf("user" to mapOf("user_id" to owner, "chain" to request["chain"], "address" to address), "trans_limit" to 0))
        }
        server.route("/contacts/setContactFan") { request ->
            val to = request["ouid"].orEmpty()
            if (to.isEmpty()) return@route server.fail(-1, "ouid is empty")
            val from = request["user_id"].orEmpty()
            if (to == from) return@route server.fail(-2, "cannot add yourself")
            // type "2" deletes the friend: the requests between the two go
            if (request["type"] == "2") return@route server.ok(mapOf("is_pass" to friendRequests(server).removeAll { setOf(it["from"], it["to"]) == setOf(from, to) }))
            friendRequests(server).add(
                mapOf(
                    "from" to from, "to" to to, "context" to request["context"].orEmpty(),
                    "remark" to request["remark"].orEmpty(), "source" to request["source"].orEmpty()
                )
            )
            // the remark the asker gives the other on the request screen is its remark for them (as "/user/setUser" 1000008 keeps it)
            request["remark"]?.trim()?.takeIf { it.isNotEmpty() }?.let { ContactRoutes.remarks[from to to] = it }
            server.ok(mapOf("is_pass" to acceptsAll(server, to)))
        }
        // The IM token of the signed-in user: one per user id, valid for a day from first ask.
        server.route("/imservice/v1/GetUserImToken") { request ->
            val userId = request["user_id"].orEmpty()
            if (userId.isEmpty()) return@route server.fail(-1, "not logged in")
            val token = server.store.getOrPut("imToken:$userId") { "im-" + java.util.UUID.randomUUID() } as String
            val expires = server.store.getOrPut("imTokenExpire:$userId") { System.currentTimeMillis() / 1000 + 86_400 } as Long
            server.ok(mapOf("access_token" to token, "expires_in" to expires))
        }
        // A group's base info (the IM server's groups), with whether the caller is a member.
        server.route("/imservice/v1/GetGroupInfo") { request ->
            val group = ImRoutes.groups[request["map_id"].orEmpty()] ?: return@route server.fail(-1, "group not found")
            val user = request["user_id"].orEmpty()
            server.ok(mapOf("id" to group.id, "uniqid" to group.id, "map_id" to group.id, "name" to group.name,
                "user_id" to group.owner, "in_member" to if (user in group.members) 1 else 0) + ContactRoutes.groupSettingsInfo(server, group, user))
        }
        // The members of a group (asked by one of them) under the first letter of their names ("#" for the rest), each
        // with nick, avatar, own name in the group, mute status: the chat input's "@" picker lists them.
        server.route("/imservice/v1/GetGroupMembers") { request ->
            val group = ImRoutes.groups[request["map_id"].orEmpty()] ?: return@route server.fail(-1, "group not found")
            val user = request["user_id"].orEmpty()
            if (user !in group.members) return@route server.fail(-2, "not a member")
            val members = synchronized(group.members) { group.members.toList() }.map { id ->
                val account = AccountRoutes.accounts(server).values.firstOrNull { it.userId == id }
                mapOf("user_id" to id, "nick" to (account?.nick?.ifEmpty { null } ?: id), "avatar" to account?.avatar.orEmpty(),
                    "gnick" to ContactRoutes.groupNicks[group.id to id].orEmpty(), "status" to (ContactRoutes.memberBans[group.id to id] ?: "0"),
                    "remarks" to ContactRoutes.remarks[user to id].orEmpty())
            }
            server.ok(members.groupBy { m ->
                (m["remarks"]!!.ifEmpty { m["gnick"]!! }.ifEmpty { m["nick"]!! }).firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#"
            }.toSortedMap())
        }
        // A member adds the users in ouid (the members page's add cell); anyone else joins on the invitation of ouid (a group card's sender), who must be a member.
        server.route("/imservice/v1/InGroup") { request ->
            val group = ImRoutes.groups[request["group_uniqid"].orEmpty()] ?: return@route server.fail(-1, "group not found")
            val user = request["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val inviters = request["ouid"].orEmpty().split(",").filter { it.isNotEmpty() }
            if (user in group.members) { synchronized(group.members) { inviters.filter { it !in group.members }.forEach { group.members.add(it) } }; return@route server.ok() }
            if (inviters.none { it in group.members }) return@route server.fail(-2, "not invited by a member")
            synchronized(group.members) { if (user !in group.members) group.members.add(user) }
            server.ok()
        }
    }
}
