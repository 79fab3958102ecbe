// Stand-in for the app backend's club (tribe) paths: keeps clubs, their groups (zones), rooms (channels), members, identity groups, black list and invite codes in memory.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.briberex.mimolite.message.manager.TribeEncodeUtil
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The club paths of the backend ("/club/..."). [handle] takes a path, the form fields of the post and
 * the calling account, and answers in the app's response shape `{"iRet":1,"sMsg":"ok","data":...}`
 * (iRet other than 1 is a refusal with its reason in sMsg), or null for a path that is not a club path.
 */
object TribeRoutes {

    class Member(val uid: String, var nick: String, var avatar: String) {
        val roleIds = mutableListOf<String>()
        var muted = false
        val joined = System.currentTimeMillis() / 1000
    }

    class Role(val id: String, var name: String, var colorId: String, var sort: Int) {
        /** s_invite, m_members, s_message, m_message, m_main, p_stories, p_comment, m_community, m_channel */
        val rights = LinkedHashMap<String, Int>().apply { RIGHTS.forEach { put(it, 0) } }
    }

    class Channel(val id: String, var zoneId: String, var name: String, var type: String, var sort: Int, clubId: String) {
        var icon = ""
        var desc = ""
        var notice = ""
        var banned = false
        var property = "0"
        var chain = ""
        var coins = ""
        var dappId = ""
        var dappName = ""
        var dappUrl = ""
        /** Who added the app room (its DApp's "user_id": the app lets its adder, besides the master, edit and delete it). */
        var dappUser = ""
        val imId = "im-$id"
        /** The room's conversation id in the app's scheme: 18 characters, '2' (a club room), the club id in 9, the room id in 8. */
        val mapId = "2" + clubId.padStart(9, '0') + id.padStart(8, '0')
    }

    class Zone(val id: String, var name: String, var sort: Int, val type: String)

    class Ban(val uid: String, val type: Int, val by: String, val at: Long)

    class Club(val id: String, var name: String, var avatar: String, var desc: String, val type: String, var owner: String) {
        var bg = ""
        var verify = 0
        var dapp: JsonObject? = null
        var deleted = false
        val members = LinkedHashMap<String, Member>()
        val pending = LinkedHashMap<String, String>()
        val zones = mutableListOf<Zone>()
        val channels = mutableListOf<Channel>()
        val roles = mutableListOf<Role>()
        val bans = mutableListOf<Ban>()
        val defaultRights = LinkedHashMap<String, Int>().apply { RIGHTS.forEach { put(it, if (it == "s_message" || it == "s_invite" || it == "p_stories" || it == "p_comment") 1 else 0) } }
    }

    /** A share code of type [qrType]: a Fast one (1) lasts until [expire], a Normal one (0, expire 0) does not expire. */
    class ShareCode(val code: String, val clubId: String, val owner: String, val qrType: Int, val expire: Long) {
        val live get() = expire == 0L || expire > now()
    }

    val RIGHTS = listOf("s_invite", "m_members", "s_message", "m_message", "m_main", "p_stories", "p_comment", "m_community", "m_channel")

    val clubs = ConcurrentHashMap<String, Club>()
    /** The order of each account's club list (club ids, first shown first). */
    val order = ConcurrentHashMap<String, MutableList<String>>()
    val shareCodes = ConcurrentHashMap<String, ShareCode>()
    /** Who entered each DApp room lately and when (user id to seconds), by club id and DApp id (newest first). */
    val dappVisits = ConcurrentHashMap<String, MutableList<Pair<String, Long>>>()
    val profiles = ConcurrentHashMap<String, Pair<String, String>>()
    /** The club types (tags) the server offers, id to name; a club's "type" is one of these ids. */
    val tags = java.util.Collections.synchronizedMap(linkedMapOf("1" to "Games", "2" to "DeFi", "3" to "NFT", "4" to "Social"))
    /** Every club call received, "path uid", in order (what a test can inspect). */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The paths [handle] answers. */
    val PATHS = listOf(
        "/club/create",
        "/club/getClubList",
        "/club/getClubInfo",
        "/club/getRecommend",
        "/club/getClubTag",
        "/club/apply",
        "/club/audit",
        "/club/share",
        "/club/checkShareCode",
        "/club/quit",
        "/club/del",
        "/club/update",
        "/club/transfer",
        "/club/sort",
        "/club/setNick",
        "/club/zone/create",
        "/club/zone/del",
        "/club/zone/sort",
        "/club/channel/create",
        "/club/channel/del",
        "/club/channel/sort",
        "/club/channel/getBaseInfo",
        "/club/getChannelInfo",
        "/club/channel/modify",
        "/club/channel/notice",
        "/club/channel/ban",
        "/club/getChannelVisited",
        "/club/role/list",
        "/club/role/detail",
        "/club/role/defaultDetail",
        "/club/role/save",
        "/club/role/del",
        "/club/role/sort",
        "/club/role/member",
        "/club/role/setMemberRoles",
        "/club/userList",
        "/club/member/ban",
        "/club/member/remove",
        "/club/blackList",
        "/club/getUserCustomInfo",
        "/dynamic/unread"
    )

    private val ids = AtomicLong(1000)
    private val gson = Gson()

    /** Share codes live this long (seconds). */
    const val SHARE_CODE_TTL = 7 * 24 * 3600L

    /** Time in seconds; a test may move it. */
    @Volatile
    var now: () -> Long = { System.currentTimeMillis() / 1000 }

    fun reset() {
        clubs.clear(); order.clear(); shareCodes.clear(); dappVisits.clear(); profiles.clear(); calls.clear()
    }

    /** Names the account in member lists (nickname, avatar). */
    fun setProfile(uid: String, nick: String, avatar: String) {
        profiles[uid] = nick to avatar
    }

    private fun nextId() = ids.incrementAndGet().toString()

    /** The members of the club whose room has the map id [mapId] (none for no such room). */
    fun membersOfRoom(mapId: String?): List<String> = clubs.values.firstOrNull { c -> c.channels.any { it.mapId == mapId } }?.members?.keys?.toList().orEmpty()

    /** The account's name and avatar: the profile set for it, else its account's (AccountRoutes), else its id. */
    private fun profileOf(uid: String): Pair<String, String> =
        profiles[uid] ?: AccountRoutes.accounts().values.firstOrNull { it.userId == uid }?.let { it.nick to it.avatar } ?: (uid to "")

    // ------------------------------------------------------------------ answers

    private fun ok(data: Any? = null): String {
        val o = JsonObject()
        o.addProperty("iRet", 1)
        o.addProperty("sMsg", "ok")
        o.add("data", if (data == null) JsonObject() else if (data is JsonElement) data else gson.toJsonTree(data))
        return o.toString()
    }

    private fun fail(code: Int, msg: String): String {
        val o = JsonObject()
        o.addProperty("iRet", code)
        o.addProperty("sMsg", msg)
        o.add("data", JsonNull.INSTANCE)
        return o.toString()
    }

    private const val NO_CLUB = 4004
    private const val NO_RIGHT = 4003
    private const val BAD_INPUT = 4000
    /** The id of the default group (every member's rights). */
    private const val ALL_MEMBERS = "all"

    // ------------------------------------------------------------------ rules

    fun isMaster(club: Club, uid: String) = club.owner == uid

    /** A sort call's move records (a JSON array of objects); none when absent. */
    private fun records(json: String?): List<JsonObject> =
        if (json.isNullOrBlank()) emptyList() else com.google.gson.JsonParser.parseString(json).asJsonArray.map { it.asJsonObject }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** A right of the account in the club: the master has all, others the union of their groups and the default. */
    fun hasRight(club: Club, uid: String, right: String): Boolean {
        if (isMaster(club, uid)) return true
        val m = club.members[uid] ?: return false
        if (club.defaultRights[right] == 1) return true
        return club.roles.any { it.id in m.roleIds && it.rights[right] == 1 }
    }

    private fun rightsOf(club: Club, uid: String): JsonObject {
        val o = JsonObject()
        RIGHTS.forEach { o.addProperty(it, if (hasRight(club, uid, it)) 1 else 0) }
        return o
    }

    private fun join(club: Club, uid: String) {
        if (club.members.containsKey(uid)) return
        val (nick, avatar) = profileOf(uid)
        club.members[uid] = Member(uid, nick, avatar)
        order.getOrPut(uid) { mutableListOf() }.let { if (club.id !in it) it.add(0, club.id) }
    }

    private fun leave(club: Club, uid: String) {
        club.members.remove(uid)
        order[uid]?.remove(club.id)
    }

    // ------------------------------------------------------------------ JSON of the app's models

    private fun channelJson(c: Channel, clubId: String): JsonObject = JsonObject().apply {
        addProperty("id", c.id); addProperty("tb_mid", clubId); addProperty("tb_zid", c.zoneId)
        addProperty("name", c.name); addProperty("desc", c.desc); addProperty("property", c.property)
        addProperty("chain", c.chain); addProperty("coins", c.coins); addProperty("sort", c.sort)
        addProperty("is_ban", if (c.banned) 1 else 0); addProperty("is_clean", "0"); addProperty("im_id", c.imId)
        addProperty("is_del", "0"); addProperty("ctime", "0"); addProperty("type", c.type); addProperty("icon", c.icon)
        addProperty("is_block", "0"); addProperty("clean_time", "0"); addProperty("map_id", c.mapId); addProperty("frozen", 0)
        if (c.type == "2") add("dapp", JsonObject().apply {
            addProperty("id", c.dappId); addProperty("dapp_id", c.dappId); addProperty("dapp_name", c.dappName)
            addProperty("dapp_url", c.dappUrl); addProperty("dapp_logo", c.icon); addProperty("dapp_desc", c.desc)
            addProperty("tb_mid", clubId); addProperty("is_official", "2"); addProperty("is_del", "0"); addProperty("user_id", c.dappUser)
        })
    }

    private fun accessListJson(club: Club, uid: String) = JsonObject().apply {
        addProperty("is_master", if (isMaster(club, uid)) 1 else 0)
        addProperty("is_role", if ((club.members[uid]?.roleIds?.size ?: 0) > 0) 1 else 0)
        addProperty("min_sort", 0)
        add("access", rightsOf(club, uid))
    }

    fun clubInfoJson(club: Club, uid: String): JsonObject = JsonObject().apply {
        addProperty("id", club.id); addProperty("name", club.name); addProperty("avatar", club.avatar)
        addProperty("desc", club.desc); addProperty("bg", club.bg); addProperty("is_del", if (club.deleted) 1 else 0)
        addProperty("in_club", if (club.members.containsKey(uid)) 1 else 0); addProperty("user_count", club.members.size)
        addProperty("nickname", club.members[uid]?.nick); addProperty("dname", club.members[club.owner]?.nick ?: club.owner)
        addProperty("is_verify", club.verify); addProperty("is_search", 1); addProperty("is_query", 1)
        addProperty("show_stat", 1); addProperty("type", club.type.toIntOrNull() ?: 0); addProperty("notify", 1)
        val zones = JsonArray()
        club.zones.sortedBy { it.sort }.forEachIndexed { i, z ->
            zones.add(JsonObject().apply {
                addProperty("id", z.id); addProperty("tb_mid", club.id); addProperty("name", z.name)
                addProperty("is_del", "0"); addProperty("sort", z.sort); addProperty("ctime", "0")
                addProperty("is_show", z.type); addProperty("position", i); addProperty("status", "1")
                add("channels", JsonArray().apply {
                    club.channels.filter { it.zoneId == z.id }.sortedBy { it.sort }.forEach { add(channelJson(it, club.id)) }
                })
            })
        }
        add("zones", zones)
        add("accessList", accessListJson(club, uid))
        add("dynamic", JsonArray())
        add("dapp", club.dapp ?: JsonNull.INSTANCE)
        addProperty("selected", false)
    }

    private fun clubMsgJson(club: Club, uid: String) = JsonObject().apply {
        addProperty("id", club.id); addProperty("name", club.name); addProperty("avatar", club.avatar)
        addProperty("bg", club.bg); addProperty("desc", club.desc); addProperty("status", "1")
        addProperty("user_count", club.members.size); addProperty("is_master", if (isMaster(club, uid)) 1 else 0)
    }

    /** A member as [uid] sees it ("nick": the account's own name, "nickname": its name in the club, remarks: the remark [uid] gave the member). */
    private fun memberJson(club: Club, m: Member, uid: String) = JsonObject().apply {
        addProperty("avatar", m.avatar); addProperty("color_id", club.roles.firstOrNull { it.id in m.roleIds }?.colorId ?: "")
        addProperty("join_role", 0); addProperty("master", if (isMaster(club, m.uid)) 1 else 0)
        addProperty("nick", profileOf(m.uid).first); addProperty("nickname", m.nick); addProperty("remarks", ContactRoutes.remarks[uid to m.uid].orEmpty())
        add("role_ids", JsonArray().apply { m.roleIds.forEach { add(it) } }); addProperty("user_id", m.uid)
    }

    private fun page(list: List<JsonObject>, page: Int, size: Int = 20): JsonObject {
        val from = ((page.coerceAtLeast(1)) - 1) * size
        return JsonObject().apply {
            add("list", JsonArray().apply { list.drop(from).take(size).forEach { add(it) } })
            addProperty("page", page.toString())
            addProperty("pages", (list.size + size - 1) / size)
        }
    }

    // ------------------------------------------------------------------ paths

    private inline fun needClub(club: Club?, block: (Club) -> String): String =
        if (club == null) fail(NO_CLUB, "club not found") else block(club)

    private inline fun needRight(club: Club?, uid: String, right: String, block: (Club) -> String): String =
        if (club == null) fail(NO_CLUB, "club not found")
        else if (hasRight(club, uid, right)) block(club) else fail(NO_RIGHT, "no permission")

    fun handle(path: String, p: Map<String, String>, uid: String): String? {
        if (!path.startsWith("/club/") && path != "/dynamic/unread") return null
        calls.add("$path $uid")
        // The edit page names the club "id" rather than "tb_mid"; some callers name it by its encoded id (TribeEncodeUtil).
        val club: Club? = (p["tb_mid"] ?: p["id"].takeIf { path == "/club/update" })?.let { clubs[it] ?: clubs.values.firstOrNull { c -> TribeEncodeUtil.encodeTribeId(c.id) == it } }?.takeIf { !it.deleted }
        return when (path) {
            "/club/create" -> {
                val name = p["name"].orEmpty().trim()
                if (name.isEmpty()) return fail(BAD_INPUT, "name is empty")
                val c = Club(nextId(), name, p["avatar"].orEmpty(), p["desc"].orEmpty(), p["type"].orEmpty(), uid)
                c.zones.add(Zone(nextId(), "", 0, "0"))
                c.channels.add(Channel(nextId(), c.zones[0].id, "general", "0", 0, c.id))
                clubs[c.id] = c
                join(c, uid)
                ok(JsonObject().apply { addProperty("id", c.id) })
            }
            "/club/getClubList" -> ok(page(order[uid].orEmpty().mapNotNull { clubs[it] }.filter { !it.deleted }.map { clubMsgJson(it, uid) }, p["page"]?.toIntOrNull() ?: 1))
            "/club/getClubInfo" -> needClub(club) { ok(clubInfoJson(it, uid)) }
            "/club/getClubTag" -> ok(JsonObject().apply {
                add("list", JsonArray().apply { tags.forEach { (id, name) -> add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) } })
            })
            "/club/getRecommend" -> ok(page(clubs.values.filter { c -> !c.deleted && c.owner != uid && p["tag_id"].let { it.isNullOrEmpty() || it == "0" || it == c.type } }.sortedByDescending { it.members.size }.map { c ->
                JsonObject().apply {
                    addProperty("id", c.id); addProperty("name", c.name); addProperty("bg", c.bg); addProperty("avatar", c.avatar)
                    addProperty("desc", c.desc); addProperty("user_count", c.members.size); addProperty("is_master", 0)
                    addProperty("if_join", if (c.members.containsKey(uid)) 1 else 0); addProperty("status", "1")
                    add("new_user", JsonArray().apply { c.members.values.toList().takeLast(3).forEach { add(it.avatar) } })
                }
            }, p["page"]?.toIntOrNull() ?: 1))
            "/club/apply" -> needClub(club) { c ->
                when {
                    c.members.containsKey(uid) -> ok(JsonObject().apply { addProperty("is_pass", true) })
                    c.bans.any { it.uid == uid && it.type == 2 } -> fail(NO_RIGHT, "you are banned from this club")
                    else -> {
                        val code = p["share_code"].orEmpty()
                        val viaCode = code.isNotEmpty() && shareCodes[code]?.let { it.clubId == c.id && it.qrType == 1 && it.live } == true
                        if (c.verify == 1 && !viaCode) {
                            c.pending[uid] = p["content"].orEmpty()
                            // the server tells the owner (a tribe notice from sys_1000), who approves or declines it there
                            val (nick, avatar) = profileOf(uid)
                            ImRoutes.post(c.owner, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
                                addBody(EMCustomMessageBody("s_20006").apply { params = mapOf("tb_mid" to c.id, "s_name" to c.name, "nick" to nick, "avatar" to avatar,
                                    "content" to p["content"].orEmpty(), "msg_id" to "rq_${c.id}_$uid", "handle" to "0", "ouid" to uid) })
                                from = "sys_1000"; to = c.owner
                            }, "sys_1000"))
                            ok(JsonObject().apply { addProperty("is_pass", false) })
                        } else {
                            join(c, uid)
                            ok(JsonObject().apply { addProperty("is_pass", true) })
                        }
                    }
                }
            }
            "/club/audit" -> needRight(club, uid, "m_members") { c ->
                val who = p["ouid"].orEmpty()
                if (c.pending.remove(who) == null) fail(BAD_INPUT, "no such request")
                else {
                    val pass = p["is_pass"] == "PASS"
                    if (pass) join(c, who)
                    // the server tells the applicant (a tribe notice from sys_1000): type 8 agreed, 7 declined
                    ImRoutes.post(who, ImRoutes.Envelope(ImRoutes.Kind.MESSAGE, EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM).apply {
                        addBody(EMCustomMessageBody("s_20007").apply { params = mapOf("tb_mid" to c.id, "s_name" to c.name, "type" to if (pass) "8" else "7", "msg_id" to "au_${c.id}_$who") })
                        from = "sys_1000"; to = who
                    }, "sys_1000"))
                    ok()
                }
            }
            "/club/share" -> needRight(club, uid, "s_invite") { c ->
                val type = p["qrcode_type"]?.toIntOrNull() ?: 0
                val old = shareCodes.values.firstOrNull { it.clubId == c.id && it.owner == uid && it.qrType == type && it.live }
                val sc = if (old != null && p["is_fresh"] != "1") old else ShareCode(
                    (100000 + (ids.incrementAndGet() * 7919) % 900000).toString(), c.id, uid,
                    type, if (type == 1) now() + SHARE_CODE_TTL else 0L
                ).also { n -> old?.let { shareCodes.remove(it.code) }; shareCodes[n.code] = n }
                // the club's invite link (the app's tribe link on the office host, which is this server)
                ok(JsonObject().apply {
                    addProperty("code", sc.code); addProperty("url", "${BackendServer.baseUrl}/pages/profile/index.html?code=${sc.code}&tid=${c.id}&type=2")
                    addProperty("expire_time", sc.expire); addProperty("code_type", sc.qrType)
                })
            }
            "/club/checkShareCode" -> {
                val sc = shareCodes[p["code"].orEmpty()]
                when {
                    sc == null -> fail(BAD_INPUT, "invalid share code")
                    !sc.live -> fail(BAD_INPUT, "share code expired")
                    else -> ok(JsonObject().apply {
                        addProperty("code", sc.code); addProperty("expire_time", sc.expire)
                        addProperty("qrcode_type", sc.qrType); addProperty("tb_mid", sc.clubId)
                    })
                }
            }
            "/club/quit" -> needClub(club) { c ->
                if (isMaster(c, uid)) fail(NO_RIGHT, "the master cannot quit; transfer or disband the club")
                else { leave(c, uid); ok() }
            }
            "/club/del" -> needClub(club) { c ->
                if (!isMaster(c, uid)) fail(NO_RIGHT, "only the master can disband the club")
                else { c.deleted = true; c.members.keys.toList().forEach { order[it]?.remove(c.id) }; ok() }
            }
            "/club/update" -> needRight(club, uid, "m_main") { c ->
                p["name"]?.let { if (it.isBlank()) return fail(BAD_INPUT, "name is empty"); c.name = it }
                p["desc"]?.let { c.desc = it }; p["avatar"]?.let { c.avatar = it }; p["bg"]?.let { c.bg = it }
                p["is_verify"]?.toIntOrNull()?.let { c.verify = it }
                if (p["type"] == "DAPP") c.dapp = JsonObject().apply { listOf("dapp_id", "dapp_name", "dapp_url", "dapp_logo", "dapp_desc").forEach { addProperty(it, p[it].orEmpty()) } }
                ok()
            }
            "/club/transfer" -> needClub(club) { c ->
                val to = p["ouid"].orEmpty()
                when {
                    !isMaster(c, uid) -> fail(NO_RIGHT, "only the master can transfer the club")
                    !c.members.containsKey(to) -> fail(BAD_INPUT, "not a member")
                    else -> { c.owner = to; ok() }
                }
            }
            "/club/sort" -> {
                val list = order.getOrPut(uid) { mutableListOf() }
                val from = p["tb_mid"].orEmpty(); val to = p["tb_omid"].orEmpty()
                val i = list.indexOf(from); val j = list.indexOf(to)
                if (i < 0 || j < 0) fail(BAD_INPUT, "not in your club list") else { list.removeAt(i); list.add(j, from); ok() }
            }
            "/club/setNick" -> needClub(club) { c ->
                val m = c.members[uid] ?: return fail(NO_RIGHT, "not a member")
                m.nick = p["nickname"].orEmpty(); ok()
            }
            "/club/zone/create" -> needRight(club, uid, "m_channel") { c ->
                val name = p["name"].orEmpty().trim()
                if (name.isEmpty()) fail(BAD_INPUT, "name is empty")
                else { val z = Zone(nextId(), name, c.zones.size, "1"); c.zones.add(z); ok(JsonObject().apply { addProperty("id", z.id) }) }
            }
            "/club/zone/del" -> needRight(club, uid, "m_channel") { c ->
                val z = c.zones.firstOrNull { it.id == p["tb_mods"] } ?: return fail(BAD_INPUT, "no such group")
                c.zones.remove(z); c.channels.removeAll { it.zoneId == z.id }; ok()
            }
            "/club/zone/sort" -> needRight(club, uid, "m_channel") { c ->
                // The room editor's moves, in order: [{"tb_zid": moved group, "tb_ozid": the group now right below it, "" = last}]
                for (move in records(p["sort"])) {
                    val order = c.zones.sortedBy { it.sort }.toMutableList()
                    val zone = order.firstOrNull { it.id == move.str("tb_zid") } ?: return fail(BAD_INPUT, "no such group")
                    order.remove(zone)
                    val below = order.indexOfFirst { it.id == move.str("tb_ozid") }
                    order.add(if (below < 0) order.size else below, zone)
                    order.forEachIndexed { i, z -> z.sort = i }
                }
                ok()
            }
            "/club/channel/create" -> needRight(club, uid, "m_channel") { c ->
                val name = p["name"].orEmpty().trim()
                val zone = c.zones.firstOrNull { it.id == p["tb_zid"] } ?: c.zones.firstOrNull()
                when {
                    name.isEmpty() -> fail(BAD_INPUT, "name is empty")
                    zone == null -> fail(BAD_INPUT, "no such group")
                    else -> {
                        val ch = Channel(nextId(), zone.id, name, p["type"].orEmpty().ifEmpty { "0" }, c.channels.count { it.zoneId == zone.id }, c.id)
                        ch.icon = p["icon"].orEmpty(); ch.property = p["property"].orEmpty().ifEmpty { "0" }
                        ch.chain = p["chain"].orEmpty(); ch.coins = p["coins"].orEmpty()
                        if (ch.type == "2") { ch.dappId = p["dapp_id"].orEmpty().ifEmpty { nextId() }; ch.dappName = p["dapp_name"].orEmpty(); ch.dappUrl = p["dapp_url"].orEmpty(); ch.dappUser = uid }
                        c.channels.add(ch)
                        ok(channelJson(ch, c.id))
                    }
                }
            }
            "/club/channel/del" -> needRight(club, uid, "m_channel") { c ->
                if (c.channels.removeAll { it.id == p["tb_rid"] }) ok() else fail(BAD_INPUT, "no such room")
            }
            "/club/channel/sort" -> needRight(club, uid, "m_channel") { c ->
                // The room editor's moves, in order: [{"tb_zid": old group, "im_id": room, "tb_ozid": new group, "number": 1-based place in it}]
                for (move in records(p["sort_arr"])) {
                    val room = c.channels.firstOrNull { it.imId == move.str("im_id") } ?: return fail(BAD_INPUT, "no such room")
                    val to = c.zones.firstOrNull { it.id == move.str("tb_ozid") } ?: return fail(BAD_INPUT, "no such group")
                    val order = c.channels.filter { it.zoneId == to.id && it !== room }.sortedBy { it.sort }.toMutableList()
                    order.add(((move.get("number")?.asInt ?: 1) - 1).coerceIn(0, order.size), room)
                    room.zoneId = to.id
                    order.forEachIndexed { i, ch -> ch.sort = i }
                }
                ok()
            }
            "/club/channel/getBaseInfo", "/club/getChannelInfo" -> needClub(club) { c ->
                // the room: tb_rid (TribeService), tb_cid (TribeRoomInfoRequester, the chat's room info)
                val ch = c.channels.firstOrNull { it.id == (p["tb_rid"] ?: p["tb_cid"] ?: p["id"]) } ?: return fail(BAD_INPUT, "no such room")
                ok(channelJson(ch, c.id).apply { addProperty("channel_notice", ch.notice); addProperty("user_num", c.members.size)
                    // "gag" "1": the room is banned for all (those who may manage rooms still write); "2": the member is muted in the club
                    add("setting", JsonObject().apply { addProperty("gag", when { ch.banned && !hasRight(c, uid, "m_channel") -> "1"; c.members[uid]?.muted == true -> "2"; else -> "0" }) }) })
            }
            "/club/channel/modify" -> needRight(club, uid, "m_channel") { c ->
                // a group's rename (type "ZONE") names the group by tb_mods and no room
                if (p["type"] == "ZONE") return c.zones.firstOrNull { it.id == p["tb_mods"] }?.let { z ->
                    if (p["name"].isNullOrBlank()) fail(BAD_INPUT, "name is empty") else { z.name = p["name"]!!; ok() } } ?: fail(BAD_INPUT, "no such group")
                val ch = c.channels.firstOrNull { it.id == p["tb_rid"] } ?: return fail(BAD_INPUT, "no such room")
                p["name"]?.let { if (it.isBlank()) return fail(BAD_INPUT, "name is empty"); ch.name = it }
                p["icon"]?.let { ch.icon = it }; p["property"]?.let { ch.property = it }
                p["chain"]?.let { ch.chain = it }; p["coin_alias"]?.let { ch.coins = it }
                ok()
            }
            "/club/channel/notice" -> needRight(club, uid, "m_channel") { c ->
                val ch = c.channels.firstOrNull { it.id == p["tb_rid"] } ?: return fail(BAD_INPUT, "no such room")
                ch.notice = p["notice"].orEmpty(); ok()
            }
            "/club/channel/ban" -> needRight(club, uid, "m_channel") { c ->
                val ch = c.channels.firstOrNull { it.id == p["tb_rid"] } ?: return fail(BAD_INPUT, "no such room")
                ch.banned = p["type"] == "1"; ok()
            }
            "/club/getChannelVisited" -> needClub(club) { c ->
                ok(JsonObject().apply {
                    add("list", JsonArray().apply {
                        p["dapp_id"].orEmpty().split(",").filter { it.isNotEmpty() }.forEach { d ->
                            val v = dappVisits["${c.id}/$d"].orEmpty()
                            add(JsonObject().apply {
                                addProperty("dapp_id", d); addProperty("count", v.size)
                                add("uinfo", JsonArray().apply { v.take(3).forEach { (u, at) -> add(JsonObject().apply { addProperty("user_id", u); addProperty("nickname", c.members[u]?.nick ?: ""); addProperty("avatar", c.members[u]?.avatar ?: ""); addProperty("time", at) }) } })
                            })
                        }
                    })
                })
            }
            "/club/role/list" -> needClub(club) { c ->
                ok(JsonArray().apply {
                    c.roles.sortedBy { it.sort }.forEach { r ->
                        add(JsonObject().apply {
                            addProperty("id", r.id); addProperty("name", r.name); addProperty("color_id", r.colorId)
                            addProperty("sort", r.sort.toString()); addProperty("num", c.members.values.count { r.id in it.roleIds }.toString())
                        })
                    }
                })
            }
            "/club/role/detail", "/club/role/defaultDetail" -> needClub(club) { c ->
                val r = if (path == "/club/role/detail") c.roles.firstOrNull { it.id == p["role_id"] } ?: return fail(BAD_INPUT, "no such identity group") else null
                val rights = r?.rights ?: c.defaultRights
                ok(JsonObject().apply {
                    add("access", JsonObject().apply { rights.forEach { (k, v) -> addProperty(k, v) } })
                    add("role", JsonObject().apply { addProperty("id", r?.id ?: ALL_MEMBERS); addProperty("name", r?.name ?: ""); addProperty("color_id", r?.colorId ?: ""); addProperty("num", c.members.values.count { r != null && r.id in it.roleIds }) })
                })
            }
            "/club/role/save" -> needRight(club, uid, "m_members") { c ->
                val rid = p["role_id"].orEmpty()
                // the all-members page saves the rights every member has (the id "/club/role/defaultDetail" answered)
                if (rid == ALL_MEMBERS) { RIGHTS.forEach { k -> p[k]?.toIntOrNull()?.let { c.defaultRights[k] = it } }; return ok(JsonObject().apply { addProperty("role_id", rid) }) }
                val r = if (rid.isEmpty() || rid == "0") {
                    val name = p["name"].orEmpty().trim()
                    if (name.isEmpty()) return fail(BAD_INPUT, "name is empty")
                    Role(nextId(), name, p["color_id"].orEmpty(), c.roles.size).also { c.roles.add(it) }
                } else c.roles.firstOrNull { it.id == rid } ?: return fail(BAD_INPUT, "no such identity group")
                p["name"]?.takeIf { it.isNotBlank() }?.let { r.name = it }
                p["color_id"]?.let { r.colorId = it }
                RIGHTS.forEach { k -> p[k]?.toIntOrNull()?.let { r.rights[k] = it } }
                ok(JsonObject().apply { addProperty("role_id", r.id) })
            }
            "/club/role/del" -> needRight(club, uid, "m_members") { c ->
                val rid = p["role_id"].orEmpty()
                if (!c.roles.removeAll { it.id == rid }) fail(BAD_INPUT, "no such identity group")
                else { c.members.values.forEach { it.roleIds.remove(rid) }; ok() }
            }
            "/club/role/sort" -> needRight(club, uid, "m_members") { c ->
                p["sort"].orEmpty().trim('[', ']').split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, id -> c.roles.firstOrNull { it.id == id }?.sort = i }
                ok()
            }
            "/club/role/member" -> needRight(club, uid, "m_members") { c ->
                val m = c.members[p["imid"].orEmpty()] ?: return fail(BAD_INPUT, "not a member")
                val rid = p["role"].orEmpty()
                if (c.roles.none { it.id == rid }) return fail(BAD_INPUT, "no such identity group")
                if (p["act_type"] == "ADD") { if (rid !in m.roleIds) m.roleIds.add(rid) } else m.roleIds.remove(rid)
                ok()
            }
            "/club/role/setMemberRoles" -> needRight(club, uid, "m_members") { c ->
                val m = c.members[p["ouid"].orEmpty()] ?: return fail(BAD_INPUT, "not a member")
                m.roleIds.clear(); m.roleIds.addAll(p["role_ids"].orEmpty().split(",").filter { id -> id.isNotEmpty() && c.roles.any { it.id == id } })
                ok()
            }
            "/club/userList" -> needClub(club) { c ->
                val rid = p["role_id"].orEmpty(); val nick = p["nick"].orEmpty(); val ex = p["ex_role"].orEmpty()
                val list = c.members.values.filter { m ->
                    (rid.isEmpty() || rid == "0" || rid in m.roleIds) && (ex.isEmpty() || ex !in m.roleIds) &&
                        (nick.isEmpty() || m.nick.contains(nick, true))
                }.map { m -> memberJson(c, m, uid).apply { addProperty("join_role", if (rid.isNotEmpty() && rid != "0" && rid in m.roleIds) 1 else 0) } }
                ok(page(list, p["page"]?.toIntOrNull() ?: 1))
            }
            "/club/member/ban" -> needRight(club, uid, "m_members") { c ->
                val who = p["ouid"].orEmpty(); val type = p["type"]?.toIntOrNull() ?: 0
                when {
                    type != 1 && type != 2 -> fail(BAD_INPUT, "type is illegal")
                    isMaster(c, who) -> fail(NO_RIGHT, "the master cannot be muted or banned")
                    p["operate"] == "DEL" -> { c.bans.removeAll { it.uid == who && it.type == type }; if (type == 1) c.members[who]?.muted = false; ok() }
                    else -> {
                        if (c.bans.none { it.uid == who && it.type == type }) c.bans.add(Ban(who, type, uid, now()))
                        if (type == 1) c.members[who]?.muted = true else leave(c, who)
                        ok()
                    }
                }
            }
            "/club/member/remove" -> needRight(club, uid, "m_members") { c ->
                val who = p["ouid"].orEmpty()
                when {
                    isMaster(c, who) -> fail(NO_RIGHT, "the master cannot be removed")
                    !c.members.containsKey(who) -> fail(BAD_INPUT, "not a member")
                    else -> { leave(c, who); ok() }
                }
            }
            "/club/blackList" -> needRight(club, uid, "m_members") { c ->
                val type = p["type"]?.toIntOrNull() ?: 0
                ok(page(c.bans.filter { it.type == type }.map { b ->
                    val (n, a) = profileOf(b.uid)
                    JsonObject().apply {
                        addProperty("avatar", a); addProperty("ctime", b.at.toString()); addProperty("ou_name", n)
                        addProperty("ouid", b.uid); addProperty("type", b.type.toString()); addProperty("user_id", b.by); addProperty("user_name", profileOf(b.by).first)
                    }
                }, p["page"]?.toIntOrNull() ?: 1))
            }
            // The app names the club by its encoded id (TribeEncodeUtil, taken by the club lookup above); the owner reads as role "master" with no colour.
            "/club/getUserCustomInfo" -> needClub(club) { c ->
                val m = c.members[p["ouid"] ?: uid] ?: return fail(BAD_INPUT, "not a member")
                val role = c.roles.firstOrNull { it.id in m.roleIds }
                ok(JsonObject().apply { addProperty("custom_name", m.nick); addProperty("role_name", if (isMaster(c, m.uid)) "master" else role?.name.orEmpty()); addProperty("color_id", if (isMaster(c, m.uid)) "" else role?.colorId.orEmpty()) })
            }
            // Others' stories posted in the club's community after latest_time (seconds), and their authors' avatars, latest first.
            "/dynamic/unread" -> needClub(club) { c ->
                val posts = CommunityRoutes.topics().filter { c.id in it.tbMids && it.duid != uid && it.ctime > (p["latest_time"]?.toLongOrNull() ?: 0) }
                ok(JsonObject().apply { addProperty("unread_num", posts.size); add("users_avatar", JsonArray().apply { posts.distinctBy { it.duid }.forEach { add(it.avatar) } }) })
            }
            else -> fail(4040, "unknown path $path")
        }
    }

    /** Records that [uid] entered the DApp room of the club at [at] seconds (what the DApp browser reports). */
    fun visitDApp(clubId: String, dappId: String, uid: String, at: Long = System.currentTimeMillis() / 1000) {
        val list = dappVisits.getOrPut("$clubId/$dappId") { java.util.Collections.synchronizedList(ArrayList()) }
        list.removeAll { it.first == uid }; list.add(0, uid to at)
    }
}
