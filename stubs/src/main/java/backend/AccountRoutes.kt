// Backend stand-in paths for the login: accounts, passwords, e-mail codes, invite codes, profile and QR login, kept in memory.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Accounts live in [BackendServer.store] under "accounts", keyed by account name (openudid). The paths:
 * - "/user/loginIndex": with only_check=1 tells whether the account exists (flag "1"/"0"); with a password it
 *   logs in (a wrong or empty password is refused) or, for an account not yet known, registers it (an e-mail
 *   account needs the code sent to it, an invite code must belong to an account). Google accounts (type 30)
 *   sign in without a password and are created on first use.
 * - "/user/sendVerificationCode": makes the 6-digit code for an e-mail address (see [codeFor]).
 * - "/user/checkInviteCode": success only for an account's invite code.
 * - "/user/forget": sets a new password after checking the e-mail code (the account's name or an address it bound).
 * - "/user/setUser" (cmd_code 1000001): sets the caller's nickname, sex, avatar and introduction (desc).
 * - "/user/oneKeySignUp": makes a guest account and logs it in.
 * - "/user/GetQrLoginInfo", "/user/AuthorizationLogin": a QR login made by another device ([newQrLogin]) and the
 *   phone's answer to it (status 2 confirms).
 * - "/imservice/v1/GetS3TempToken": temporary S3 credentials and the bucket of one storage type, for a logged-in
 *   caller; the objects then go to [S3], the S3 stand-in this file also starts (its address is the app's
 *   "mimo.s3Endpoint" setting).
 */
object AccountRoutes : BackendServer.BackendRoutes {

    class Account(
        val name: String,
        var password: String,
        var userType: String,
        val userId: String,
        val inviteCode: String,
    ) {
        var sessionId: String = ""
        var nick: String = ""
        var avatar: String = ""
        var sex: String = ""
        var desc: String = ""
    }

    class QrLogin(val id: String, val token: String) {
        /** 0 waiting for the phone, 2 confirmed, any other value refused. */
        @Volatile var status: Int = 0
        @Volatile var userId: String = ""
    }

    /** Account ids have 6 digits and more, the length the app takes for a person (`GroupTypeManager.getSection`). */
    private val ids = AtomicInteger(100000)

    @Suppress("UNCHECKED_CAST")
    fun accounts(server: BackendServer = BackendServer): MutableMap<String, Account> =
        server.store.getOrPut("accounts") { ConcurrentHashMap<String, Account>() } as MutableMap<String, Account>

    @Suppress("UNCHECKED_CAST")
    private fun codes(server: BackendServer): MutableMap<String, String> =
        server.store.getOrPut("emailCodes") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    @Suppress("UNCHECKED_CAST")
    fun qrLogins(server: BackendServer = BackendServer): MutableMap<String, QrLogin> =
        server.store.getOrPut("qrLogins") { ConcurrentHashMap<String, QrLogin>() } as MutableMap<String, QrLogin>

    /** The code last sent to [email] (what its owner reads in the mail), null when none was sent. */
    fun codeFor(email: String, server: BackendServer = BackendServer): String? = codes(server)[email]

    /** Adds an account as if it had registered, with its profile done when [nick] is given. */
    fun addAccount(name: String, password: String, nick: String = "", userType: String = "70"): Account =
        newAccount(BackendServer, name, password, userType).also { it.nick = nick }

    /** A QR login another device asks for; the phone scans its id. */
    fun newQrLogin(server: BackendServer = BackendServer): QrLogin {
        val n = ids.incrementAndGet()
        return QrLogin("qr-$n", "token-$n").also { qrLogins(server)[it.id] = it }
    }

    private fun newAccount(server: BackendServer, name: String, password: String, userType: String): Account {
        val id = ids.incrementAndGet()
        val account = Account(name, password, userType, id.toString(), "INV%05d".format(id % 100000))
        accounts(server)[name] = account
        return account
    }

    private fun loginData(account: Account, flag: String = "1"): Map<String, Any?> {
        account.sessionId = "sess-${account.userId}-${System.nanoTime() % 100000}"
        return linkedMapOf(
            "user_id" to account.userId, "sessid" to account.sessionId, "user_type" to account.userType,
            "nick" to account.nick, "avatar" to account.avatar, "sex" to account.sex, "flag" to flag,
        )
    }

    private fun caller(server: BackendServer, request: BackendServer.Request): Account? =
        accounts(server).values.firstOrNull { it.userId == request["user_id"] && it.sessionId == request["sessid"] }

    /**
     * The S3 stand-in: a second small HTTP server on the loopback address that keeps objects in memory, for
     * the app's served AWS S3 client. It answers path-style requests: PUT /bucket/key stores the object
     * (aws-chunked bodies decoded, ETag = MD5 as the client checks), GET returns it, GET /bucket?accelerate
     * tells acceleration is off. Only access keys handed out by the token path may write or list; objects are public-read.
     */
    object S3 {
        const val ENDPOINT_SETTING = "mimo.s3Endpoint"

        /** "bucket/key" -> the object's bytes. */
        val objects = ConcurrentHashMap<String, ByteArray>()

        /** Access key id -> the user it was handed to. */
        val accessKeys = ConcurrentHashMap<String, String>()

        private var http: HttpServer? = null

        @Synchronized
        fun start(): String {
            val server = http ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
                it.createContext("/") { exchange -> serve(exchange) }
                it.executor = Executors.newCachedThreadPool { r -> Thread(r, "s3").apply { isDaemon = true } }
                it.start()
                http = it
            }
            val endpoint = "http://${server.address.address.hostAddress}:${server.address.port}"
            System.setProperty(ENDPOINT_SETTING, endpoint)
            return endpoint
        }

        private fun serve(exchange: HttpExchange) {
            val body = exchange.requestBody.readBytes()
            val h = exchange.requestHeaders
            val parts = exchange.requestURI.rawPath.trimStart('/').split('/', limit = 2)
            val bucket = parts[0]
            val key = parts.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }.orEmpty()
            val accessKey = Regex("Credential=([^/]+)/").find(h.getFirst("Authorization").orEmpty())?.groupValues?.get(1)
            // Objects are public-read (the app hands their plain address on); anything else needs a handed-out key.
            val read = key.isNotEmpty() && (exchange.requestMethod == "GET" || exchange.requestMethod == "HEAD")
            if (!read && (accessKey == null || !accessKeys.containsKey(accessKey))) {
                return reply(exchange, 403, error("InvalidAccessKeyId", "The access key is not known"))
            }
            when {
                key.isEmpty() && exchange.requestMethod == "GET" && exchange.requestURI.rawQuery.orEmpty().contains("accelerate") ->
                    reply(exchange, 200, "<AccelerateConfiguration xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"/>")
                key.isNotEmpty() && exchange.requestMethod == "PUT" -> {
                    val chunked = h.getFirst("x-amz-content-sha256").orEmpty().startsWith("STREAMING-") ||
                        h.getFirst("Content-Encoding").orEmpty().contains("aws-chunked")
                    val data = if (chunked) unchunk(body) else body
                    objects["$bucket/$key"] = data
                    val md5 = MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) }
                    exchange.responseHeaders.add("ETag", "\"$md5\"")
                    reply(exchange, 200, null)
                }
                key.isNotEmpty() && (exchange.requestMethod == "GET" || exchange.requestMethod == "HEAD") -> {
                    val data = objects["$bucket/$key"] ?: return reply(exchange, 404, error("NoSuchKey", "The key does not exist"))
                    exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                    exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else data.size.toLong())
                    exchange.responseBody.use { if (exchange.requestMethod == "GET") it.write(data) }
                }
                else -> reply(exchange, 405, error("MethodNotAllowed", "Not supported here"))
            }
        }

        /** Decodes an aws-chunked body: "hex-size;chunk-signature=...\r\n" + bytes + "\r\n", up to a 0-size chunk. */
        private fun unchunk(body: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            var i = 0
            while (i < body.size) {
                var eol = i
                while (eol + 1 < body.size && !(body[eol] == '\r'.code.toByte() && body[eol + 1] == '\n'.code.toByte())) eol++
                val size = String(body, i, eol - i, Charsets.US_ASCII).substringBefore(';').trim().toInt(16)
                if (size == 0) break
                out.write(body, eol + 2, size)
                i = eol + 2 + size + 2
            }
            return out.toByteArray()
        }

        private fun error(code: String, msg: String) = "<Error><Code>$code</Code><Message>$msg</Message></Error>"

        private fun reply(exchange: HttpExchange, status: Int, xml: String?) {
            val bytes = xml?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            if (xml != null) exchange.responseHeaders.add("Content-Type", "application/xml")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    override fun register(server: BackendServer) {
        S3.start()
        // Handed-out keys stay valid across resets, as the app's S3 client keeps them until they expire.
        S3.objects.clear()
        server.route("/imservice/v1/GetS3TempToken") { r ->
            val account = caller(server, r) ?: return@route server.fail(-100, "Please log in")
            val type = r["type"].orEmpty().ifEmpty { return@route server.fail(-1, "type required") }
            val accessKey = "AKIA" + ids.incrementAndGet()
            S3.accessKeys[accessKey] = account.userId
            server.ok(linkedMapOf(
                "AccessKeyId" to accessKey, "SecretAccessKey" to "secret-$accessKey", "SessionToken" to "session-$accessKey",
                "region" to "us-east-1", "bucket" to "mimo-$type", "expires_in" to "21600",
            ))
        }
        server.route("/user/loginIndex") { r ->
            val name = r["openudid"].orEmpty().trim()
            val type = r["user_type"].orEmpty()
            val password = r["pwd"].orEmpty()
            if (name.isEmpty()) return@route server.fail(-1, "Please enter an account")
            // or the account that bound the name as its custom id, e-mail address or Google account (account security, SettingsRoutes)
            val known = accounts(server)[name] ?: (SettingsRoutes.customAccounts[name] ?: SettingsRoutes.boundEmails.entries.firstOrNull { it.value == name }?.key
                ?: SettingsRoutes.googleIds[name].takeIf { type == "30" })
                ?.let { id -> accounts(server).values.firstOrNull { it.userId == id } }
            if (type == "30") {
                // Google: the account id is the sign-in, no password.
                val account = known ?: newAccount(server, name, "", type)
                // the login's way, which the app's login check reads (an account that bound Google logs in by it too)
                return@route server.ok(loginData(account) + ("user_type" to type))
            }
            if (r["only_check"] == "1" && password.isEmpty()) {
                return@route server.ok(mapOf("flag" to if (known != null) "1" else "0"))
            }
            if (password.isEmpty()) return@route server.fail(-2, "Please enter your password")
            if (known != null) {
                if (known.password != password) return@route server.fail(-3, "Wrong account or password")
                return@route server.ok(loginData(known))
            }
            // Not known yet: this is a registration.
            if (type == "10" && (r["email_code"].isNullOrEmpty() || codes(server)[name] != r["email_code"])) {
                return@route server.fail(-4, "Wrong verification code")
            }
            val invite = r["invite_code"].orEmpty()
            if (invite.isNotEmpty() && accounts(server).values.none { it.inviteCode == invite }) {
                return@route server.fail(-5, "Invalid invite code")
            }
            codes(server).remove(name)
            server.ok(loginData(newAccount(server, name, password, type.ifEmpty { "70" })) + ("isRegister" to 1))
        }
        server.route("/user/sendVerificationCode") { r ->
            val email = r["openudid"].orEmpty().trim()
            if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) return@route server.fail(-1, "Invalid e-mail address")
            codes(server)[email] = "%06d".format((Math.random() * 1_000_000).toInt())
            server.ok(null, "Verification code sent")
        }
        server.route("/user/checkInviteCode") { r ->
            val code = r["invite_code"].orEmpty()
            if (accounts(server).values.any { it.inviteCode == code }) server.ok(null, "ok")
            else server.fail(-1, "Invalid invite code")
        }
        server.route("/user/forget") { r ->
            val name = r["openudid"].orEmpty().trim()
            // or the account that bound the address later (account security, SettingsRoutes), as the login takes it
            val account = (accounts(server)[name] ?: SettingsRoutes.boundEmails.entries.firstOrNull { it.value == name }?.key
                ?.let { id -> accounts(server).values.firstOrNull { it.userId == id } }) ?: return@route server.fail(-1, "Account not found")
            if (r["email_code"].isNullOrEmpty() || codes(server)[name] != r["email_code"]) {
                return@route server.fail(-4, "Wrong verification code")
            }
            if (r["pwd"].isNullOrEmpty() || r["pwd"] != r["opwd"]) return@route server.fail(-2, "The two passwords differ")
            account.password = r["pwd"]!!
            codes(server).remove(name)
            server.ok(null, "Password reset")
        }
        server.route("/user/setUser") { r ->
            val account = caller(server, r) ?: return@route server.fail(-100, "Please log in")
            if (r["cmd_code"] != "1000001") return@route server.fail(-1, "Unknown command")
            r["nick"]?.let { account.nick = it }
            r["sex"]?.let { account.sex = it }
            r["avatar"]?.let { account.avatar = it }
            r["desc"]?.let { account.desc = it }
            server.ok(null, "Profile saved")
        }
        server.route("/user/oneKeySignUp") { _ ->
            val account = newAccount(server, "guest${ids.get() + 1}", "", "80")
            server.ok(loginData(account))
        }
        server.route("/user/GetQrLoginInfo") { r ->
            val qr = qrLogins(server)[r["qrcode_id"].orEmpty()] ?: return@route server.fail(-1, "QR code expired")
            // hasLogin: the caller's account is already logged in on another device (a QR login it confirmed)
            val me = caller(server, r)?.userId
            val loggedIn = me != null && qrLogins(server).values.any { it.status == 2 && it.userId == me }
            server.ok(mapOf("qrcode_status" to qr.status, "hasLogin" to if (loggedIn) 1 else 0, "token" to qr.token))
        }
        server.route("/user/AuthorizationLogin") { r ->
            val qr = qrLogins(server)[r["qrcode_id"].orEmpty()] ?: return@route server.fail(-1, "QR code expired")
            if (qr.token != r["token"]) return@route server.fail(-2, "QR code expired")
            val account = caller(server, r) ?: return@route server.fail(-100, "Please log in")
            qr.status = r["status"]?.toIntOrNull() ?: 0
            if (qr.status == 2) qr.userId = account.userId
            server.ok(null, if (qr.status == 2) "Logged in" else "Cancelled")
        }
    }
}
