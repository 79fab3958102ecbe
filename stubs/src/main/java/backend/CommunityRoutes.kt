// Backend stand-in paths for the community: topics, comments, praise, collect, tribe community settings,
// hot keywords and search, kept in memory.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * The caller is the account (AccountRoutes') the request's user_id and sessid name; acting without one is refused as a
 * lapsed session. Topics are kept newest first; comments per topic, replies under their root comment. Pages hold [PAGE_SIZE] rows.
 */
object CommunityRoutes : BackendServer.BackendRoutes {

    const val PAGE_SIZE = 10
    /** How many coins and clubs the discover page's head shows. */
    const val HOT_COUNT = 3

    class User(val id: String, val nick: String, val avatar: String = "")

    class Topic(
        val did: String, val duid: String, val nick: String, val avatar: String,
        var title: String, var text: String, var media: List<Map<String, Any?>>, var tbMids: List<String>,
        val ctime: Long,
    ) {
        val praisedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val collectedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var etime: Long = 0  // when it was last edited, 0 while never edited
    }

    class Comment(
        val id: String, val did: String, val pid: String, val root: String, val userId: String, val nick: String,
        val avatar: String, val text: String, val imgs: String, val time: Long, val onick: String?,
        val ouid: String? = null,
    ) {
        val praisedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class CommunitySetting(var name: String, var bgImg: String = "", var isPub: Int = 1)

    private val ids = AtomicLong(1000)
    private fun nextId() = ids.incrementAndGet().toString()

    @Suppress("UNCHECKED_CAST")
    private fun <T> bucket(server: BackendServer, key: String, make: () -> T): T =
        server.store.getOrPut("community.$key") { make() } as T

    fun topics(server: BackendServer = BackendServer): MutableList<Topic> = bucket(server, "topics") { CopyOnWriteArrayList<Topic>() }
    fun comments(server: BackendServer = BackendServer): MutableList<Comment> = bucket(server, "comments") { CopyOnWriteArrayList<Comment>() }
    fun settings(server: BackendServer = BackendServer): MutableMap<String, CommunitySetting> = bucket(server, "settings") { ConcurrentHashMap<String, CommunitySetting>() }
    fun myTribes(server: BackendServer = BackendServer): MutableList<Map<String, Any?>> = bucket(server, "myTribes") { CopyOnWriteArrayList<Map<String, Any?>>() }
    fun hotKeywords(server: BackendServer = BackendServer): MutableList<String> = bucket(server, "hotKeywords") { CopyOnWriteArrayList<String>() }
    /** Who follows whom: (follower, followed user) pairs, as "/dynamic/focus" leaves them. */
    fun follows(server: BackendServer = BackendServer): MutableSet<Pair<String, String>> = bucket(server, "follows") { ConcurrentHashMap.newKeySet<Pair<String, String>>() }

    /** A banner of the discover page: its picture (or video with a cover) and where a tap leads (button type and action). */
    class Banner(val thumbnail: String, val src: String = "", val video: Boolean = false, val jumpType: Int = 100, val action: String = "")

    fun banners(server: BackendServer = BackendServer): MutableList<Banner> = bucket(server, "banners") { CopyOnWriteArrayList<Banner>() }

    /** The DApps the discover page recommends, in rank order: name, logo, description, url. */
    class RecommendedDApp(val id: String, val name: String, val logo: String, val desc: String, val url: String)

    fun recommendedDApps(server: BackendServer = BackendServer): MutableList<RecommendedDApp> = bucket(server, "dapps") { CopyOnWriteArrayList<RecommendedDApp>() }

    /** Point tasks of the signed-in user: TaskID, TType, Amount, Limit, Times, Status (0 open, 1 done, 2 claimed). */
    fun tasks(server: BackendServer = BackendServer): MutableList<MutableMap<String, Any?>> = bucket(server, "tasks") {
        CopyOnWriteArrayList<MutableMap<String, Any?>>(listOf(
            task(1, "daily", 10), task(2, "daily", 5), task(3, "newcomer", 50), task(4, "newcomer", 100), task(5, "daily", 20)))
    }

    private fun task(id: Int, type: String, amount: Int): MutableMap<String, Any?> =
        linkedMapOf("TaskID" to id, "TType" to type, "Amount" to amount, "Limit" to 1, "Times" to 0, "UTime" to 0, "Status" to 0)

    /** The signed-in account the request's user_id and sessid name, null when the session is not valid. */
    private fun me(server: BackendServer, r: BackendServer.Request): User? =
        AccountRoutes.accounts(server).values.firstOrNull { it.userId == r["user_id"] && it.sessionId.isNotEmpty() && it.sessionId == r["sessid"] }
            ?.let { User(it.userId, it.nick, it.avatar) }

    private fun notSignedIn(server: BackendServer) = server.fail(-100, "Please log in")

    /** Puts a topic on the server as if [user] had published it; returns its id. */
    fun addTopic(user: User, title: String, text: String, tribeIds: List<String> = emptyList(), server: BackendServer = BackendServer): String {
        val topic = Topic(nextId(), user.id, user.nick, user.avatar, title, text, emptyList(), tribeIds, System.currentTimeMillis() / 1000)
        topics(server).add(0, topic)
        return topic.did
    }

    fun addTribe(id: String, name: String, server: BackendServer = BackendServer) {
        myTribes(server).add(mapOf("id" to id, "name" to name, "is_master" to 1, "status" to 1, "is_pub" to 1, "has_p_stories" to 1))
        settings(server).getOrPut(id) { CommunitySetting(name) }
    }

    private fun topicJson(server: BackendServer, t: Topic, me: String): Map<String, Any?> {
        val all = comments(server).filter { it.did == t.did }
        return linkedMapOf(
            "id" to t.did, "did" to t.did, "status" to 1, "type" to 0, "duid" to t.duid, "nick" to t.nick,
            "avatar" to t.avatar, "title" to t.title, "text" to t.text, "ctime" to t.ctime, "etime" to t.etime,
            "media" to t.media, "tb_mids" to t.tbMids, "imgType" to 0,
            // the club the topic was posted in, as the topic's pages show it
            "supclub" to t.tbMids.firstNotNullOfOrNull { TribeRoutes.clubs[it]?.takeIf { c -> !c.deleted } }?.let { c ->
                mapOf("id" to c.id, "name" to c.name, "avatar" to c.avatar, "desc" to c.desc, "users" to c.members.values.map { it.avatar }, "user_count" to c.members.size) },
            "comment_count" to all.size, "praise_count" to t.praisedBy.size, "share_count" to 0,
            "collect_count" to t.collectedBy.size, "has_praised" to if (me in t.praisedBy) 1 else 0,
            "has_collect" to if (me in t.collectedBy) 1 else 0, "can_share" to 1,
            "comments" to all.filter { it.pid == "0" }.take(3).map { commentJson(server, it, me, withChildren = false) },
        )
    }

    private fun commentJson(server: BackendServer, c: Comment, me: String, withChildren: Boolean = true): Map<String, Any?> {
        val replies = comments(server).filter { it.root == c.id && it.id != c.id }
        return linkedMapOf(
            "id" to c.id, "pid" to c.pid, "level" to if (c.pid == "0") 0 else 1, "user_id" to c.userId,
            "nick" to c.nick, "avatar" to c.avatar, "text" to c.text, "imgs" to c.imgs,
            "has_praised" to if (me in c.praisedBy) 1 else 0, "praises" to c.praisedBy.size,
            "time" to c.time, "onick" to c.onick, "ouid" to c.ouid, "is_hot_comment" to 0,
            "child_comments" to if (withChildren) mapOf("count" to replies.size, "list" to replies.take(2).map { commentJson(server, it, me, false) }) else null,
        )
    }

    private fun <T> page(list: List<T>, page: Int): Pair<List<T>, Int> {
        val pages = (list.size + PAGE_SIZE - 1) / PAGE_SIZE
        return list.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE) to pages
    }

    private fun findTopic(server: BackendServer, did: String?): Topic? = topics(server).firstOrNull { it.did == did }

    override fun register(server: BackendServer) {
        server.route("/dynamic/list") { r ->
            val page = r["page"]?.toIntOrNull() ?: 1
            val me = me(server, r)?.id.orEmpty()
            var list: List<Topic> = topics(server)
            r["tb_mid"]?.let { tribe -> list = list.filter { tribe in it.tbMids } }
            if (r["collect"] == "1") list = list.filter { (r["ouid"] ?: me) in it.collectedBy } else r["ouid"]?.let { owner -> list = list.filter { it.duid == owner } }
            // the popular lists, most liked first: the discover plaza's (is_recommend 1) and the stories' Popular page (type 1)
            if (r["is_recommend"] == "1" || r["type"] == "1") list = list.sortedByDescending { it.praisedBy.size }
            val (rows, pages) = page(list, page)
            server.ok(mapOf("is_continue" to if (page < pages) 1 else 0, "pages" to pages, "list" to rows.map { topicJson(server, it, me) }))
        }
        server.route("/dynamic/info") { r ->
            val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
            server.ok(topicJson(server, topic, me(server, r)?.id.orEmpty()))
        }
        server.route("/dynamic/publish") { r ->
            val title = r["title"].orEmpty()
            val text = r["text"].orEmpty()
            if (title.isBlank() && text.isBlank() && r["media"].isNullOrEmpty()) return@route server.fail(-1, "empty topic")
            @Suppress("UNCHECKED_CAST")
            val media = r["media"]?.let { com.google.gson.Gson().fromJson(it, List::class.java) as List<Map<String, Any?>> } ?: emptyList()
            val tribes = r["tb_mids"]?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()
            val me = me(server, r) ?: return@route notSignedIn(server)
            val editing = findTopic(server, r["did"])
            val topic = if (editing != null) {
                if (editing.duid != me.id) return@route server.fail(-1, "not your topic")
                editing.title = title; editing.text = text; editing.media = media; editing.tbMids = tribes
                editing.etime = System.currentTimeMillis() / 1000
                editing
            } else {
                Topic(nextId(), me.id, me.nick, me.avatar, title, text, media, tribes, System.currentTimeMillis() / 1000)
                    .also { topics(server).add(0, it) }
            }
            server.ok(mapOf("info" to topicJson(server, topic, me.id)))
        }
        server.route("/dynamic/del") { r ->
            val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
            val me = me(server, r) ?: return@route notSignedIn(server)
            if (topic.duid != me.id) return@route server.fail(-1, "not your topic")
            topics(server).remove(topic)
            comments(server).removeIf { it.did == topic.did }
            server.ok()
        }
        // A tribe manager takes a topic out of the tribe (opt 0).
        server.route("/dynamic/clubAct") { r ->
            val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
            val tribe = r["tb_mid"] ?: return@route server.fail(-1, "tb_mid is empty")
            topic.tbMids = topic.tbMids - tribe
            server.ok()
        }
        // is_del "0" sets the praise, "1" takes it back.
        server.route("/dynamic/praise") { r ->
            val me = me(server, r)?.id ?: return@route notSignedIn(server)
            val on = r["is_del"] == "0"
            val cid = r["cid"]?.takeIf { it != "0" }  // "0": no comment, the topic itself (as a topic list's row sends it)
            if (!cid.isNullOrEmpty()) {
                val comment = comments(server).firstOrNull { it.id == cid } ?: return@route server.fail(-1, "comment not found")
                if (on) comment.praisedBy.add(me) else comment.praisedBy.remove(me)
            } else {
                val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
                if (on) topic.praisedBy.add(me) else topic.praisedBy.remove(me)
            }
            // The daily like task (TaskID 2) is done by the first praise of the day.
            if (on) tasks(server).firstOrNull { it["TaskID"] == 2 && it["Status"] == 0 }?.let { it["Status"] = 1; it["Times"] = 1 }
            server.ok()
        }
        // is_del "0" follows the user "ouid", "1" stops following (as the app sends it).
        server.route("/dynamic/focus") { r ->
            val me = me(server, r)?.id ?: return@route notSignedIn(server)
            if (r["is_del"] == "1") follows(server).remove(me to r["ouid"].orEmpty()) else follows(server).add(me to r["ouid"].orEmpty())
            server.ok()
        }
        server.route("/dynamic/praiseList") { r ->
            val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
            val page = r["page"]?.toIntOrNull() ?: 1
            val users = topic.praisedBy.map { id ->
                val account = AccountRoutes.accounts(server).values.firstOrNull { it.userId == id }
                mapOf("user_id" to id, "nick" to (account?.nick ?: id), "avatar" to account?.avatar.orEmpty())
            }
            val (rows, pages) = page(users, page)
            server.ok(mapOf("pages" to pages, "count" to users.size, "current_page" to page, "praise" to rows))
        }
        server.route("/dynamic/collect") { r ->
            val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
            val me = me(server, r)?.id ?: return@route notSignedIn(server)
            // As the app sends it (CollectDynamicRequest, given the collect state as its isDelete): is_del "0" collects, "1" takes the topic out of the collection.
            if (r["is_del"] == "0") topic.collectedBy.add(me) else topic.collectedBy.remove(me)
            server.ok()
        }
        // id is the comment replied to ("0" for the topic); is_del 1 deletes comment id instead.
        server.route("/dynamic/comment") { r ->
            val topic = findTopic(server, r["did"]) ?: return@route server.fail(-1, "topic not found")
            val me = me(server, r) ?: return@route notSignedIn(server)
            val id = r["id"].orEmpty().ifEmpty { "0" }
            if (r["is_del"] == "1") {
                val comment = comments(server).firstOrNull { it.id == id && it.did == topic.did } ?: return@route server.fail(-1, "comment not found")
                if (comment.userId != me.id && topic.duid != me.id) return@route server.fail(-1, "no permission")
                comments(server).removeIf { it.id == comment.id || it.root == comment.id }
                return@route server.ok()
            }
            val text = r["text"].orEmpty()
            if (text.isBlank() && r["imgs"].isNullOrEmpty()) return@route server.fail(-1, "empty comment")
            val parent = if (id == "0") null else comments(server).firstOrNull { it.id == id } ?: return@route server.fail(-1, "comment not found")
            val cid = nextId()
            comments(server).add(Comment(cid, topic.did, parent?.id ?: "0", parent?.root ?: cid, me.id, me.nick, me.avatar,
                text, r["imgs"].orEmpty(), System.currentTimeMillis() / 1000, parent?.nick, parent?.userId))
            server.ok(cid)
        }
        // gcid lists the replies of one root comment; without it the topic's root comments.
        server.route("/dynamic/commentList") { r ->
            val did = r["did"]
            findTopic(server, did) ?: return@route server.fail(-1, "topic not found")
            val page = r["page"]?.toIntOrNull() ?: 1
            val gcid = r["gcid"]
            val list = comments(server).filter { it.did == did }
                .filter { if (gcid.isNullOrEmpty()) it.pid == "0" else it.root == gcid && it.id != gcid }
            val (rows, pages) = page(list, page)
            val me = me(server, r)?.id.orEmpty()
            server.ok(mapOf("pages" to pages, "count" to list.size, "current_page" to page, "comments" to rows.map { commentJson(server, it, me) }))
        }
        server.route("/dynamic/statistics") { r ->
            val tribe = r["tb_mid"] ?: return@route server.fail(-1, "tb_mid is empty")
            val setting = settings(server).getOrPut(tribe) { CommunitySetting("") }
            val inTribe = topics(server).filter { tribe in it.tbMids }
            server.ok(mapOf("total" to inTribe.size, "participate" to inTribe.map { it.duid }.toSet().size,
                "name" to setting.name, "bg_img" to setting.bgImg, "is_pub" to setting.isPub))
        }
        server.route("/dynamic/saveCfg") { r ->
            val tribe = r["tb_mid"] ?: return@route server.fail(-1, "tb_mid is empty")
            val setting = settings(server).getOrPut(tribe) { CommunitySetting("") }
            r["name"]?.let { if (it.isBlank()) return@route server.fail(-1, "name is empty") else setting.name = it }
            r["bg_img"]?.let { setting.bgImg = it }
            r["is_pub"]?.toIntOrNull()?.let { setting.isPub = it }
            server.ok()
        }
        server.route("/dynamic/myClubs") { r ->
            val page = r["page"]?.toIntOrNull() ?: 1
            // The tribes kept here and the clubs (TribeRoutes) the caller is in, with the caller's right to post stories there
            val me = me(server, r)?.id.orEmpty()
            val clubs = TribeRoutes.order[me].orEmpty().mapNotNull { TribeRoutes.clubs[it] }.filter { !it.deleted }.map { c ->
                mapOf("id" to c.id, "name" to c.name, "is_master" to if (TribeRoutes.isMaster(c, me)) 1 else 0, "status" to 1,
                    "is_pub" to (settings(server)[c.id]?.isPub ?: 1), "has_p_stories" to if (TribeRoutes.hasRight(c, me, "p_stories")) 1 else 0)
            }
            val (rows, pages) = page(myTribes(server) + clubs, page)
            server.ok(mapOf("pages" to pages, "page" to page, "list" to rows))
        }
        server.route("/userups/getTasks") { _ -> server.ok(tasks(server)) }
        server.route("/userups/getPoints") { _ ->
            val earned = tasks(server).filter { it["Status"] == 2 }.sumOf { it["Amount"] as Int }
            val level = 1 + earned / 100
            server.ok(mapOf("Points" to earned, "Level" to level, "NextPoints" to level * 100))
        }
        server.route("/userups/getInviteCode") { r ->
            val me = me(server, r)?.id ?: return@route notSignedIn(server)
            val codes = bucket(server, "inviteCodes") { ConcurrentHashMap<String, String>() }
            server.ok(codes.getOrPut(me) { "ZP" + (100000 + codes.size * 7919) })
        }
        // The discover page's head: the three coins that moved most in 24 h, the three clubs with most members, the DApps.
        server.route("/discover/v1/Home") { _ ->
            val coins = QuotationRoutes.coins.values.sortedByDescending { Math.abs(it.quote.percentChange24H) }.take(HOT_COUNT).map { QuotationRoutes.coinJson(it) }
            val clubs = TribeRoutes.clubs.values.filter { !it.deleted }.sortedByDescending { it.members.size }.take(HOT_COUNT).map { c ->
                mapOf("id" to c.id, "name" to c.name, "avatar" to c.avatar, "desc" to c.desc, "user_count" to c.members.size,
                    "new_user" to c.members.values.toList().takeLast(3).map { it.avatar })
            }
            val dapps = recommendedDApps(server).mapIndexed { i, d ->
                mapOf("id" to i + 1, "dapp_id" to d.id, "dapp_name" to d.name, "dapp_logo" to d.logo, "dapp_desc" to d.desc,
                    "dapp_url" to d.url, "dapp_rank" to i + 1, "created" to "")
            }
            server.ok(mapOf("coin" to coins, "club" to clubs, "dapp" to dapps))
        }
        // The stories list's DApp row: the DApps the server recommends (the one category the app asks for)
        server.route("/dapp/v1/cate") { _ ->
            server.ok(mapOf("count" to recommendedDApps(server).size, "results" to recommendedDApps(server).map { d ->
                mapOf("id" to d.id, "dapp_id" to d.id, "dapp_name" to d.name, "dapp_logo" to d.logo, "dapp_desc" to d.desc, "dapp_url" to d.url) }))
        }
        // Banners of a position (the discover page asks for "community"), as the banner service shows them.
        server.route("/banner/v1/List") { r ->
            if (r["position"] != "community") return@route server.ok(emptyList<Any>())
            server.ok(banners(server).mapIndexed { i, b ->
                mapOf("id" to i + 1, "title" to "", "content" to "", "dailyDisplay" to 0, "closable" to 0, "template" to 0,
                    "startTime" to 0, "endTime" to 0, "lan" to "",
                    "btn" to listOf(mapOf("title" to "", "action" to b.action, "type" to b.jumpType)),
                    "extInfo" to listOf(mapOf("key" to "thumbnail", "val" to b.thumbnail), mapOf("key" to "src", "val" to b.src),
                        mapOf("key" to "type", "val" to if (b.video) "video" else "img")))
            })
        }
        server.route("/search/v1/HotKeyword") { _ ->
            server.ok(hotKeywords(server).mapIndexed { i, word -> mapOf("hot_word" to word, "num" to "${hotKeywords(server).size - i}", "label" to 0) })
        }
        // Whole-site search, the keyword marked with <em>: topics whose title or text hold it, the coins of the market
        // (QuotationRoutes) whose name or symbol does, the clubs (TribeRoutes) whose name does, with their avatar, description and
        // member count, and the DApps the discover page recommends whose name or description does (the app reads
        // dapp_id as a number); a type other than 0 (all) asks for its section only: 1 market, 3 clubs, 4 DApps, 5 topics.
        server.route("/search/v1/Search") { r ->
            val type = r["type"]?.toIntOrNull() ?: 0
            val wants = { section: Int -> type == 0 || type == section }
            val word = r["keyword"].orEmpty().trim()
            if (word.isEmpty()) return@route server.fail(-1, "empty keyword")
            val em = { s: String -> Regex(Regex.escape(word), RegexOption.IGNORE_CASE).replace(s) { "<em>${it.value}</em>" } }
            val dynamic = topics(server).filter { wants(5) && word.lowercase() in (it.title + " " + it.text).lowercase() }.map {
                mapOf("duid" to it.duid.toInt(), "avatar" to it.avatar, "nick" to it.nick, "did" to it.did.toInt(),
                    "title" to em(it.title), "content" to em(it.text), "ctime" to it.ctime, "media" to it.media,
                    "praised_list" to emptyList<Any>(), "keyword" to listOf(word))
            }
            val market = QuotationRoutes.coins.values.filter { wants(1) && word.lowercase() in (it.name + " " + it.symbol).lowercase() }.map {
                mapOf("logo" to "", "name" to em(it.name), "volume_24h" to it.quote.volume24H, "price" to it.quote.price,
                    "percent_change_24h" to it.quote.percentChange24H, "keyword" to listOf(word), "id" to it.id.toInt(), "symbol" to em(it.symbol))
            }
            val club = TribeRoutes.clubs.values.filter { wants(3) && !it.deleted && word.lowercase() in it.name.lowercase() }.map {
                mapOf("avatar" to it.avatar, "name" to em(it.name), "desc" to em(it.desc), "number" to it.members.size, "tb_mid" to it.id, "keyword" to listOf(word))
            }
            val dapp = recommendedDApps(server).filter { wants(4) && word.lowercase() in (it.name + " " + it.desc).lowercase() }.map {
                mapOf("logo" to it.logo, "url" to it.url, "name" to em(it.name), "desc" to em(it.desc), "dapp_id" to it.id.toIntOrNull(), "keyword" to listOf(word))
            }
            server.ok(mapOf("dynamic" to dynamic, "club" to club, "dapp" to dapp, "market" to market))
        }
    }
}
