// Backend stand-in paths for the mine tab (settings): notification switches, the privacy switches, cover and language (u_conf), the user's own QR share code, logout, account deletion, password check and change, login bindings, kept in memory.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap

/**
 * Notification switches per user (all on until changed) and the personal share code behind "My QR code".
 * "/club/share" of type "1" is a user's own code; other types go on to the clubs' share codes ([TribeRoutes]).
 */
object SettingsRoutes : BackendServer.BackendRoutes {

    val SWITCHES = listOf("new_notification", "show_sender_content", "sounds", "vibrate", "badges")

    /** user id -> switch name -> 1 on / 0 off. */
    val notifications = ConcurrentHashMap<String, MutableMap<String, Int>>()

    private fun callerOf(r: BackendServer.Request) =
        r["user_id"]?.takeIf { it.isNotEmpty() } ?: r["uid"]?.takeIf { it.isNotEmpty() } ?: "guest"

    fun switchesOf(userId: String): MutableMap<String, Int> =
        notifications.getOrPut(userId) { ConcurrentHashMap(SWITCHES.associateWith { 1 }) }

    /** The share code of a user's own QR card: stable for the user. */
    fun userShareCode(userId: String) = "U" + userId.hashCode().toUInt().toString(36).uppercase()

    /** Custom account ids (user_type 70) -> the user they belong to. */
    val customAccounts = ConcurrentHashMap<String, String>()
    /** The ids the login page takes (LoginActivity's pattern), so a bound id can log in. */
    private val ACCOUNT_ID = Regex("[a-zA-Z][a-zA-Z0-9-]{4,18}[a-zA-Z0-9]")

    /** The signed-in account (AccountRoutes) the request's user_id and sessid name, null when the session is not valid. */
    private fun accountOf(server: BackendServer, r: BackendServer.Request): AccountRoutes.Account? =
        AccountRoutes.accounts(server).values.firstOrNull {
            it.userId == r["user_id"] && it.sessionId.isNotEmpty() && it.sessionId == r["sessid"]
        }

    /** user id -> the e-mail address bound to the account (user_type 10). */
    val boundEmails = ConcurrentHashMap<String, String>()

    /** user id -> third-party logins (user_type) bound to the account. */
    val thirdParty = ConcurrentHashMap<String, MutableSet<String>>()

    /** Google account ids (openudid of user_type 30) bound later -> the user they belong to, so Google logs in there. */
    val googleIds = ConcurrentHashMap<String, String>()

    /** The setting codes of "/user/setUser" cmd_code 1000003 and the u_conf field each is read back under. */
    val CONF_FIELDS = mapOf(
        "10004" to "dynamic_show", "10006" to "is_search", "10008" to "friend_verify", "20001" to "cover", "30001" to "language",
    )
    private val CONF_SWITCHES = setOf("10004", "10006", "10008")

    /** user id -> u_conf field -> value, as the user set them. */
    val userConf = ConcurrentHashMap<String, MutableMap<String, String>>()

    override fun register(server: BackendServer) {
        userConf.clear()
        // cmd_code 1000003 sets one of the caller's settings (code, value); other commands go on to the profile (AccountRoutes)
        val profile = server.handlerOf("/user/setUser")
        server.route("/user/setUser") { r ->
            if (r["cmd_code"] != "1000003") return@route profile?.handle(r) ?: server.fail(-1, "Unknown command")
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            val code = r["code"].orEmpty()
            val field = CONF_FIELDS[code] ?: return@route server.fail(-1, "Unknown setting $code")
            val value = r["value"].orEmpty()
            if (code in CONF_SWITCHES && value != "0" && value != "1") return@route server.fail(-1, "$field must be 0 or 1")
            userConf.getOrPut(account.userId) { ConcurrentHashMap() }[field] = value
            server.ok(null)
        }
        // the profiles (LookupRoutes) carry each user's u_conf: what the user set, strange_msg 0 (no switch in the app sets it) and friend_verify;
        // and is_pwd, "1" when the account has a password (the mine tab keeps it as pwd_set)
        val profiles = server.handlerOf("/user/usersinfo")
        server.route("/user/usersinfo") { r ->
            val reply = profiles?.handle(r) ?: return@route server.fail(-404, "no route /user/usersinfo")
            val json = JsonParser.parseString(reply.body).asJsonObject
            json.get("data")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { user ->
                val conf = userConf[user.asJsonObject.get("user_id")?.asString].orEmpty()
                val account = AccountRoutes.accounts(server).values.firstOrNull { it.userId == user.asJsonObject.get("user_id")?.asString }
                user.asJsonObject.addProperty("is_pwd", if (account?.password.isNullOrEmpty()) "0" else "1")
                user.asJsonObject.add("u_conf", JsonObject().apply {
                    addProperty("strange_msg", 0)
                    conf.forEach { (field, v) -> add(field, v.toIntOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(v)) }
                    // friend verification as friend requests (ChatRoutes) go: off only for one who takes them all at once
                    addProperty("friend_verify", if (ChatRoutes.acceptsAll(server, user.asJsonObject.get("user_id")?.asString.orEmpty())) 0 else 1)
                })
            }
            BackendServer.Reply(reply.status, json.toString())
        }
        thirdParty.clear()
        googleIds.clear()
        boundEmails.clear()
        server.route("/user/logout") { r ->
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            account.sessionId = ""
            server.ok(null, "Logged out")
        }
        server.route("/user/cancelAccount") { r ->
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            AccountRoutes.accounts(server).values.remove(account)
            account.sessionId = ""
            server.ok(null, "Account deleted")
        }
        server.route("/user/verifyPwd") { r ->
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            val pwd = r["pwd"].orEmpty()
            server.ok(mapOf("result" to (pwd.isNotEmpty() && pwd == account.password)))
        }
        server.route("/user/resetPwd") { r ->
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            val pwd = r["pwd"].orEmpty()
            if (account.password.isNotEmpty() && r["old_pwd"] != account.password) return@route server.fail(-3, "Wrong old password")
            if (pwd.length < 6) return@route server.fail(-4, "Password must be at least 6 characters")
            if (pwd != r["opwd"]) return@route server.fail(-2, "The two passwords differ")
            account.password = pwd
            server.ok(emptyMap<String, Any>(), "Password changed")
        }
        server.route("/user/BindList") { r ->
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            val bound = thirdParty[account.userId].orEmpty() + account.userType
            // an account id: one bound later, or the login name of an account made with one (70)
            val diy = customAccounts.entries.firstOrNull { it.value == account.userId }?.key
                ?: account.name.takeIf { account.userType == "70" }.orEmpty()
            server.ok(linkedMapOf(
                "bind" to linkedMapOf(
                    "account" to if ("10" in bound) 1 else 0, "google" to if ("30" in bound) 1 else 0,
                    "facebook" to 0, "apple" to 0, "phone" to 0, "diy" to if (diy.isNotEmpty()) 1 else 0,
                ),
                "pwd" to if (account.password.isNotEmpty()) 1 else 0,
                "account" to (boundEmails[account.userId] ?: account.name), "phoneNo" to "", "diyNo" to diy,
            ))
        }
        server.route("/user/unbind") { r ->
            val account = accountOf(server, r) ?: return@route server.fail(-100, "Please log in")
            val type = r["user_type"].orEmpty()
            if (type == account.userType) return@route server.fail(-1, "The account you log in with cannot be unbound")
            if (thirdParty[account.userId]?.remove(type) != true) return@route server.fail(-2, "Not bound")
            if (type == "10") boundEmails.remove(account.userId)
            if (type == "30") googleIds.values.removeAll(setOf(account.userId))
            server.ok(emptyMap<String, Any>(), "Unbound")
        }
        notifications.clear()
        customAccounts.clear()
        server.route("/user/bind") { r ->
            val user = callerOf(r)
            when (r["user_type"]) {
                "30" -> {
                    if (r["openudid"].isNullOrEmpty()) return@route server.fail(-1, "no Google account given")
                    thirdParty.getOrPut(user) { ConcurrentHashMap.newKeySet() }.add("30")
                    googleIds[r["openudid"]!!] = user
                    server.ok(linkedMapOf("user_type" to "30", "openudid" to r["openudid"]))
                }
                "10" -> {
                    // An e-mail address, checked against the code "/user/sendVerificationCode" sent to it.
                    val email = r["openudid"].orEmpty().trim()
                    @Suppress("UNCHECKED_CAST")
                    val codes = server.store.getOrPut("emailCodes") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>
                    if (r["email_code"].isNullOrEmpty() || codes[email] != r["email_code"]) return@route server.fail(-4, "Wrong verification code")
                    codes.remove(email)
                    boundEmails[user] = email
                    thirdParty.getOrPut(user) { ConcurrentHashMap.newKeySet() }.add("10")
                    server.ok(linkedMapOf("user_type" to "10", "openudid" to email))
                }
                "70" -> {
                    val account = r["openudid"].orEmpty()
                    if (!ACCOUNT_ID.matches(account)) return@route server.fail(-1, "account id must be 6-20 letters, digits or -, starting with a letter and ending with a letter or digit")
                    if (customAccounts[account].let { it != null && it != user }) return@route server.fail(-2, "account id already taken")
                    val pwd = r["pwd"].orEmpty()
                    val owner = AccountRoutes.accounts(server).values.firstOrNull { it.userId == user }
                    if (pwd.isNotEmpty() || r["opwd"].orEmpty().isNotEmpty()) {
                        if (pwd != r["opwd"]) return@route server.fail(-3, "the passwords differ")
                        if (pwd.length < 6) return@route server.fail(-4, "password too short")
                        // the account's own password, the one the password checks and changes read
                        owner?.password = pwd
                    }
                    customAccounts.entries.removeIf { it.value == user }
                    customAccounts[account] = user
                    // a one-key account (80) becomes a custom-id account, as the app records it after the bind
                    if (owner?.userType == "80") owner.userType = "70"
                    server.ok(linkedMapOf("user_type" to "70", "openudid" to account))
                }
                // no account type: the wallet binding (GroupTypeManager), the caller's address and each extend[i] chain's wallet
                null -> {
                    val address = r["mne_address"] ?: return@route server.fail(-1, "unsupported account type")
                    r.params.filterKeys { it.endsWith("[chain]") }.forEach { (k, chain) -> ChatRoutes.walletOwners(server)["$chain:${r[k.replace("[chain]", "[wallet]")].orEmpty().lowercase()}"] = user }
                    server.store["walletAddress:$user"] = address
                    server.ok(emptyMap<String, Any>())
                }
                else -> server.fail(-1, "unsupported account type")
            }
        }
        server.route("/club/userNotification") { r ->
            val ids = r["users_id"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            server.ok(ids.map { id -> linkedMapOf<String, Any?>("user_id" to id) + switchesOf(id) })
        }
        server.route("/user/setNotification") { r ->
            val changes = SWITCHES.mapNotNull { key -> r[key]?.let { key to it } }
            if (changes.isEmpty()) return@route server.fail(-1, "no setting given")
            val bad = changes.firstOrNull { it.second != "0" && it.second != "1" }
            if (bad != null) return@route server.fail(-1, "${bad.first} must be 0 or 1")
            val switches = switchesOf(callerOf(r))
            changes.forEach { (k, v) -> switches[k] = v.toInt() }
            server.ok(null)
        }
        server.route("/club/share") { r ->
            if (r["type"] == "1") {
                val owner = r["ouid"]?.takeIf { it.isNotEmpty() } ?: return@route server.fail(-1, "ouid required")
                server.ok(linkedMapOf("code" to userShareCode(owner), "expire_time" to 0L))
            } else {
                val body = TribeRoutes.handle("/club/share", r.params, ClubRoutes.callerOf(r))
                    ?: return@route server.fail(-404, "no route /club/share")
                BackendServer.Reply(200, body)
            }
        }
    }
}
