// Backend stand-in paths for the contacts (friend requests, chat settings, feedback): kept in memory; groups are the IM server's (ImRoutes), friend requests ChatRoutes' store.
package backend

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** "My groups" (the groups of ImRoutes the caller is in, under the first letter of their names) and feedback reports as the form sends them (type 1..8, description, contact mail, attachment URLs as JSON). */
object ContactRoutes : BackendServer.BackendRoutes {

    class Feedback(val type: Int, val desc: String, val email: String, val media: String)

    val feedbacks = CopyOnWriteArrayList<Feedback>()

    /** Who blocked whom: (user, blocked user) pairs, as "/contacts/setBlack" leaves them. */
    val blocked: MutableSet<Pair<String, String>> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Per (user, other user): the remark the user gave the other ("/user/setUser" cmd_code 1000008). */
    val remarks = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, String>()

    /** The profile the accounts (AccountRoutes) keep for [userId]: nick (the id when the account is unknown) and avatar. */
    private fun profile(server: BackendServer, userId: String): Pair<String, String> =
        AccountRoutes.accounts(server).values.firstOrNull { it.userId == userId }
            ?.let { (it.nick.ifEmpty { userId }) to it.avatar } ?: (userId to "")

    /** True when [to] took [from]'s request: [to] asked back (accepting is the same call) or accepts everyone at once. */
    private fun accepted(server: BackendServer, from: String, to: String): Boolean =
        ChatRoutes.acceptsAll(server, to) || ChatRoutes.friendRequests(server).any { it["from"] == to && it["to"] == from }

    /** The friends of [user]: everyone with a request between them that the other side accepted. */
    fun friendsOf(server: BackendServer, user: String): Set<String> = ChatRoutes.friendRequests(server).mapNotNull {
        when (user) {
            it["from"] -> it["to"]!!.takeIf { other -> accepted(server, user, other) }
            it["to"] -> it["from"]!!.takeIf { other -> accepted(server, other, user) }
            else -> null
        }
    }.toSet()

    /** Per (group, user): the caller's own name in the group ("/imservice/v1/SetGroupNick") and whether it saved the group to its contacts ("/imservice/v1/SetGroupBookmark"). */
    val groupNicks = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, String>()
    val groupBookmarks: MutableSet<Pair<String, String>> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /** Per (group, member): "1" muted by the owner, "2" mute lifted ("/imservice/v1/SetGroupMemberBan"); a member never touched is "0". */
    val memberBans = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, String>()
    /** Per group: the members the owner made moderators ("/imservice/v1/SetGroupManage"). */
    val groupManagers: MutableSet<Pair<String, String>> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** What a group's settings screen reads from "/imservice/v1/GetGroupInfo" for [user]: owner, members (nick, avatar, the caller's remark, status "0"), moderators, mute-all flag, notice, own name, bookmark. */
    fun groupSettingsInfo(server: BackendServer, group: ImRoutes.Group, user: String): Map<String, Any?> {
        val (ownerNick, ownerAvatar) = profile(server, group.owner)
        return mapOf(
            "userInfo" to mapOf("user_id" to group.owner, "nick" to ownerNick, "avatar" to ownerAvatar),
            "members" to synchronized(group.members) { group.members.toList() }.map { id ->
                val (nick, avatar) = profile(server, id)
                mapOf("user_id" to id, "nick" to nick, "avatar" to avatar, "gnick" to groupNicks[group.id to id].orEmpty(), "remarks" to remarks[user to id].orEmpty(), "status" to (memberBans[group.id to id] ?: "0"))
            },
            "managers" to synchronized(group.members) { group.members.toList() }.filter { (group.id to it) in groupManagers }.map { id ->
                val (nick, avatar) = profile(server, id)
                mapOf("user_id" to id, "nick" to nick, "avatar" to avatar)
            },
            "is_ban" to if (group.allMuted) 1 else 0, "group_notice" to group.announcement,
            "gnick" to groupNicks[group.id to user].orEmpty(), "bookmark" to if ((group.id to user) in groupBookmarks) "1" else "0")
    }

    /** A 1:1 voice call: [state] "ringing" until the callee answers ("active") or either side ends it ("ended"). */
    class Call(val channelId: String, val caller: String, val callee: String) {
        @Volatile var state = "ringing"
        @Volatile var acceptedAt = 0L
    }

    /** The voice calls by channel id ("/imservice/v1/VoiceCall" ... "VoiceHangup"). */
    val calls = java.util.concurrent.ConcurrentHashMap<String, Call>()
    private val channelIds = AtomicInteger()
    private val groupIds = AtomicInteger()

    /** Per chat (a group's id, or the two users of a private chat): how long its messages live in seconds and when that was set (s), as "/imservice/v1/SetAutoClear" left it. */
    val autoClear = java.util.concurrent.ConcurrentHashMap<Set<String>, Pair<Int, Long>>()

    /** The IM server tells [to] of a call event [event] ("s_100xx") done by [from] on [call], as a custom message from [from]. */
    private fun tellCall(server: BackendServer, from: String, to: String, event: String, call: Call, duration: String? = null) {
        val (nick, avatar) = profile(server, from)
        val message = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
            addBody(EMCustomMessageBody(event)); this.from = from; this.to = to
            mapOf("channelId" to call.channelId, "targetId" to from, "targetName" to nick, "targetAvatar" to avatar, "duration" to duration)
                .forEach { (k, v) -> if (v != null) setAttribute(k, v) }
        }
        ImRoutes.post(to, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, message, from))
    }

    override fun register(server: BackendServer) {
        calls.clear()
        autoClear.clear()
        feedbacks.clear()
        blocked.clear()
        groupNicks.clear()
        groupBookmarks.clear()
        memberBans.clear()
        groupManagers.clear()
        remarks.clear()
        // cmd_code 1000008 sets the caller's remark for "ouid" (empty clears it); other commands go on to the profile (AccountRoutes)
        val profile = server.handlerOf("/user/setUser")
        server.route("/user/setUser") { r ->
            if (r["cmd_code"] != "1000008") return@route profile?.handle(r) ?: server.fail(-1, "Unknown command")
            val user = r["user_id"].orEmpty()
            val other = r["ouid"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            if (other.isEmpty() || other == user) return@route server.fail(-1, "invalid user")
            val remark = r["remarks"].orEmpty().trim()
            if (remark.isEmpty()) remarks.remove(user to other) else remarks[user to other] = remark
            server.ok()
        }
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
        // The requests sent to the caller, newest first, one page: status "1" once accepted, "0" while waiting
        server.route("/contacts/getFRequest") { r ->
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val page = (r["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (r["pageSize"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
            val mine = ChatRoutes.friendRequests(server).filter { it["to"] == user }.asReversed().distinctBy { it["from"] }
            val list = mine.drop((page - 1) * size).take(size).map {
                val from = it["from"]!!
                val (nick, avatar) = profile(server, from)
                val added = accepted(server, from, user)
                // the app sends the source as JSON ({"type":4,"title":"..."}, AddFriendV2Requester.SourceData)
                val (type, title) = runCatching { com.google.gson.JsonParser.parseString(it["source"]).asJsonObject.let { s ->
                    s.get("type").asInt to (s.get("title")?.takeIf { t -> !t.isJsonNull }?.asString ?: "") } }.getOrDefault(0 to "")
                linkedMapOf(
                    "ouid" to from, "nick" to nick, "avatar" to avatar, "context" to it["context"],
                    "remarks" to it["remark"], "status" to if (added) "1" else "0", "mutual" to if (added) "1" else "0",
                    "source" to mapOf("type" to type, "title" to title),
                )
            }
            val waiting = mine.count { !accepted(server, it["from"]!!, user) }
            server.ok(mapOf("count" to mine.size, "list" to list, "mark" to if (waiting > 0) 1 else 0, "pages" to (mine.size + size - 1) / size))
        }
        // Deletes the requests "ouid" sent to the caller
        server.route("/contacts/delFRequest") { r ->
            val user = r["user_id"].orEmpty()
            val other = r["ouid"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val requests = ChatRoutes.friendRequests(server)
            if (!requests.removeAll { it["from"] == other && it["to"] == user }) return@route server.fail(-1, "no such request")
            server.ok()
        }
        // The caller's friends under the first letter of their nicks
        server.route("/contacts/getContacts") { r ->
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val friends = friendsOf(server, user).map { id ->
                val (nick, avatar) = profile(server, id)
                linkedMapOf("ouid" to id, "nick" to nick, "avatar" to avatar, "remark" to remarks[user to id].orEmpty())
            }.sortedBy { it["nick"]!!.lowercase() }
            server.ok(friends.groupBy { f -> f["nick"]!!.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#" }.toSortedMap())
        }
        // Takes members out of a group: the owner or a moderator names them in "ouid" (comma-separated); without "ouid" the caller leaves.
        server.route("/imservice/v1/OutGroup") { r ->
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val group = ImRoutes.groups[r["group_uniqid"].orEmpty()] ?: return@route server.fail(-1, "no such group")
            val out = r["ouid"].orEmpty().split(',').filter { it.isNotEmpty() }
            if (out.isEmpty()) { synchronized(group.members) { group.members.remove(user) }; return@route server.ok() }
            if (group.owner != user && (group.id to user) !in groupManagers) return@route server.fail(-1, "only the owner or a moderator can remove members")
            if (group.owner in out) return@route server.fail(-1, "the owner can't be removed")
            synchronized(group.members) { group.members.removeAll(out) }
            server.ok()
        }
        // Group settings: the owner mutes everyone ("is_ban" 1/0); the owner or a moderator sets the notice; the owner or a moderator mutes a member; a member sets its own name or saves the group to its contacts.
        fun member(r: BackendServer.Request, ownerOnly: Boolean, moderators: Boolean = false, act: (ImRoutes.Group, String) -> Unit): BackendServer.Reply {
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return server.fail(-100, "Please log in")
            val group = ImRoutes.groups[r["group_uniqid"].orEmpty()] ?: return server.fail(-1, "no such group")
            if (user !in group.members) return server.fail(-1, "not a member")
            if (ownerOnly && group.owner != user && !(moderators && (group.id to user) in groupManagers)) return server.fail(-1, "only the owner can do this")
            act(group, user)
            return server.ok()
        }
        server.route("/imservice/v1/SetGroupBan") { r -> member(r, true) { g, _ -> g.allMuted = r["is_ban"] == "1" } }
        server.route("/imservice/v1/SetGroupMemberBan") { r ->
            member(r, true, moderators = true) { g, _ -> r["ouid"]?.takeIf { it in g.members }?.let { memberBans[g.id to it] = r["type"].orEmpty() } }
        }
        // The owner makes a member a moderator ("type" 1) or takes that back (2)
        server.route("/imservice/v1/SetGroupManage") { r ->
            member(r, true) { g, _ ->
                r["manage_id"]?.takeIf { it in g.members && it != g.owner }?.let { if (r["type"] == "1") groupManagers.add(g.id to it) else groupManagers.remove(g.id to it) }
            }
        }
        // The other members are told the new announcement (the SDK's onAnnouncementChanged)
        server.route("/imservice/v1/SetGroupNotice") { r ->
            member(r, true, moderators = true) { g, u ->
                g.announcement = r["group_notice"].orEmpty()
                synchronized(g.members) { g.members.filter { it != u } }.forEach { to -> ImRoutes.post(to, ImRoutes.Envelope(ImRoutes.Kind.ANNOUNCEMENT, EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
                    addBody(EMTextMessageBody(g.announcement)); from = u; this.to = g.id; chatType = EMMessage.ChatType.GroupChat
                }, u)) }
            }
        }
        // A member renames the group ("type" 1 or 0 carry "name"; an empty name leaves it)
        server.route("/imservice/v1/SetGroupInfo") { r -> member(r, false) { g, _ -> r["name"]?.takeIf { it.isNotEmpty() }?.let { g.name = it } } }
        server.route("/imservice/v1/SetGroupNick") { r -> member(r, false) { g, u -> groupNicks[g.id to u] = r["gnick"].orEmpty() } }
        server.route("/imservice/v1/SetGroupBookmark") { r ->
            member(r, false) { g, u -> if (r["bookmark"] == "1") groupBookmarks.add(g.id to u) else groupBookmarks.remove(g.id to u) }
        }
        // A group of the caller and those of "friend_id" (comma-separated) who are its friends, named by their nicks, its id 18
        // characters from "1" (how the app tells a group chat); the other ids come back as not_friends; the members are told (s_10012).
        server.route("/imservice/v1/CreateGroup") { r ->
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val (friends, others) = r["friend_id"].orEmpty().split(',').filter { it.isNotEmpty() && it != user }.distinct().partition { it in friendsOf(server, user) }
            val members = (listOf(user) + friends).toMutableList()
            val id = "1%013d%04d".format(System.currentTimeMillis(), groupIds.incrementAndGet() % 10000)
            ImRoutes.groups[id] = ImRoutes.Group(id, members.joinToString(", ") { profile(server, it).first }, user, members)
            val event = mapOf("nick" to profile(server, user).first, "members" to friends.joinToString(", ") { profile(server, it).first })
            members.forEach { to -> ImRoutes.post(to, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
                addBody(EMCustomMessageBody("s_10012").apply { params = event }); from = user; this.to = id; chatType = EMMessage.ChatType.GroupChat
            }, user)) }
            server.ok(mapOf("uniqid" to id, "map_id" to id, "not_friends" to others.map {
                val (nick, avatar) = profile(server, it)
                mapOf("user_id" to it, "nick" to nick, "remark" to remarks[user to it].orEmpty(), "avatar" to avatar)
            }))
        }
        server.route("/imservice/v1/GetMyGroups") { r ->
            val user = r["user_id"].orEmpty()
            val mine = ImRoutes.groups.values.filter { user in it.members }.sortedBy { it.name.lowercase() }
            server.ok(mine.groupBy { g -> g.name.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#" }
                .toSortedMap(compareBy { if (it == "#") "~" else it })
                .mapValues { (_, groups) -> groups.map { linkedMapOf("uniqid" to it.id, "map_id" to it.id, "name" to it.name, "avatar" to "") } })
        }

        // Voice calls: the caller opens a channel to "ouid" (or the chat "im_id") and gets its join token; the callee hears
        // of it over IM (s_10020) and accepts (its token) or rejects (the caller told, s_10017); the caller cancels a call
        // still ringing (s_10018); either side hangs up a connected call (the other told, s_10016, with the seconds it lasted).
        server.route("/imservice/v1/VoiceCall") { r ->
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val peer = r["ouid"]?.ifEmpty { null } ?: r["im_id"].orEmpty()
            if (peer.isEmpty() || peer == user) return@route server.fail(-1, "invalid user")
            val call = Call("vc${channelIds.incrementAndGet()}", user, peer).also { calls[it.channelId] = it }
            tellCall(server, user, peer, "s_10020", call)
            server.ok(mapOf("c_id" to call.channelId, "token" to "rtc-${call.channelId}-$user"))
        }
        fun onCall(r: BackendServer.Request, act: (Call, String) -> BackendServer.Reply): BackendServer.Reply {
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return server.fail(-100, "Please log in")
            val call = calls[r["c_id"].orEmpty()]?.takeIf { user == it.caller || user == it.callee } ?: return server.fail(-1, "no such call")
            if (call.state == "ended") return server.fail(-1, "the call has ended")
            return act(call, user)
        }
        server.route("/imservice/v1/VoiceAccept") { r ->
            onCall(r) { call, user ->
                if (user != call.callee) return@onCall server.fail(-1, "only the callee can answer")
                if (call.state == "ringing") { call.state = "active"; call.acceptedAt = System.currentTimeMillis() }
                server.ok(mapOf("token" to "rtc-${call.channelId}-$user"))
            }
        }
        server.route("/imservice/v1/VoiceReject") { r ->
            onCall(r) { call, user ->
                if (user != call.callee || call.state != "ringing") return@onCall server.fail(-1, "the call can't be rejected")
                call.state = "ended"
                tellCall(server, user, call.caller, "s_10017", call)
                server.ok()
            }
        }
        server.route("/imservice/v1/VoiceCancel") { r ->
            onCall(r) { call, user ->
                if (user != call.caller || call.state != "ringing") return@onCall server.fail(-1, "the call can't be cancelled")
                call.state = "ended"
                tellCall(server, user, call.callee, "s_10018", call)
                server.ok()
            }
        }
        server.route("/imservice/v1/VoiceHangup") { r ->
            onCall(r) { call, user ->
                if (call.state != "active") return@onCall server.fail(-1, "the call is not connected")
                call.state = "ended"
                val seconds = (System.currentTimeMillis() - call.acceptedAt) / 1000
                // the length as the call screen shows it: mm:ss, h:mm:ss from an hour
                val length = if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60) else "%02d:%02d".format(seconds / 60, seconds % 60)
                tellCall(server, user, if (user == call.caller) call.callee else call.caller, "s_10016", call, length)
                server.ok()
            }
        }
        // A chat's auto-clear time (seconds, 0 off), one for both sides of a private chat; the app tells the peer itself over IM
        server.route("/imservice/v1/SetAutoClear") { r ->
            val user = r["user_id"].orEmpty()
            if (user.isEmpty()) return@route server.fail(-100, "Please log in")
            val chat = r["chat_id"].orEmpty()
            val duration = r["duration"]?.toIntOrNull()?.takeIf { it >= 0 } ?: return@route server.fail(-1, "invalid duration")
            if (chat.isEmpty()) return@route server.fail(-1, "chat_id missing")
            autoClear[if (ImRoutes.groups.containsKey(chat)) setOf(chat) else setOf(user, chat)] = duration to System.currentTimeMillis() / 1000
            server.ok()
        }
    }
}
