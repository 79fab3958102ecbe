// Stand-in for the app's backend (not available here): a small in-memory HTTP server on 127.0.0.1 that
// answers in the app's envelope {"iRet": 1, "sMsg": ..., "data": ...} and records every request it gets.
package backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The backend stand-in. Each group of paths the app's jobs call is an `object ... : BackendRoutes` in its own
 * file of `backend/`, listed in [allRoutes] and registered when the server starts. [start] binds a free
 * port on 127.0.0.1 and sets the app's base-URL setting (the "mimo.baseUrl" system property) to it.
 */
object BackendServer {

    /** One request as the server got it: form fields and query parameters merged in [params]. */
    class Request(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val body: String,
        val headers: Map<String, String>,
    ) {
        operator fun get(name: String): String? = params[name]
        override fun toString() = "$method $path $params"
    }

    class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8")

    fun interface Handler {
        fun handle(request: Request): Reply
    }

    /** A group of paths; `register` is called on every [start] and [reset]. */
    interface BackendRoutes {
        fun register(server: BackendServer)
    }

    const val BASE_URL_SETTING = "mimo.baseUrl"

    private val gson = GsonBuilder().serializeNulls().create()
    private val routes = ConcurrentHashMap<String, Handler>()
    private var server: HttpServer? = null

    /** Every request, oldest first. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The in-memory data the routes share (accounts, tribes, ...), keyed by each group of paths as it likes. */
    val store: MutableMap<String, Any?> = ConcurrentHashMap()

    val baseUrl: String get() = "http://127.0.0.1:${server?.address?.port ?: error("backend not started")}"

    /** Starts the server once (later calls keep it) and points the app's base URL at it. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.createContext("/") { exchange -> serve(exchange) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
            http.start()
            server = http
            registerAll()
        }
        System.setProperty(BASE_URL_SETTING, baseUrl)
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets the recorded requests and the data, and registers every group of paths afresh. */
    fun reset() {
        requests.clear()
        store.clear()
        routes.clear()
        registerAll()
    }

    fun route(path: String, handler: Handler) {
        routes[path] = handler
    }

    /** The handler [path] has now (a later group of paths may extend a path an earlier one answers), null when none. */
    fun handlerOf(path: String): Handler? = routes[path]

    /** The requests made to [path], oldest first. */
    fun requestsTo(path: String): List<Request> = requests.filter { it.path == path }

    /** Success: iRet 1 with [data]. */
    fun ok(data: Any? = null, msg: String = "ok"): Reply = envelope(1, msg, data)

    /** The server's own error: [code] as iRet and [msg] as sMsg. */
    fun fail(code: Int, msg: String, data: Any? = null): Reply = envelope(code, msg, data)

    fun envelope(code: Int, msg: String, data: Any?): Reply =
        Reply(200, gson.toJson(linkedMapOf("iRet" to code, "sMsg" to msg, "data" to data)))

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Every group of paths, in this order: a later one may extend a path an earlier one answers. */
    private val allRoutes: List<BackendRoutes>
        get() = listOf(
            LookupRoutes, AccountRoutes, ChatRoutes, ContactRoutes, ImResetRoutes, ClubRoutes,
            CommunityRoutes, WalletRoutes, QuotationRoutes, SettingsRoutes, DriveRoutes,
        )

    private fun registerAll() {
        for (group in allRoutes) group.register(this)
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val params = LinkedHashMap<String, String>()
            exchange.requestURI.rawQuery?.let { params.putAll(parseForm(it)) }
            if (contentType.startsWith("application/x-www-form-urlencoded")) params.putAll(parseForm(body))
            val request = Request(
                exchange.requestMethod, exchange.requestURI.path, params, body,
                exchange.requestHeaders.entries.associate { it.key to it.value.joinToString(",") },
            )
            // one request at a time, as a backend's transactions would: the routes keep plain collections
            synchronized(this) {
                requests.add(request)
                routes[request.path]?.handle(request)
            } ?: Reply(404, gson.toJson(linkedMapOf("iRet" to -404, "sMsg" to "no route ${request.path}", "data" to null)))
        } catch (e: Exception) {
            Reply(500, gson.toJson(linkedMapOf("iRet" to -500, "sMsg" to e.toString(), "data" to null)))
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        val k = if (i < 0) it else it.substring(0, i)
        val v = if (i < 0) "" else it.substring(i + 1)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}
