package backend

import org.junit.rules.ExternalResource

/**
 * Starts the backend stand-in (once per test JVM), points the app's base URL at it and gives each test
 * an empty backend: `@get:Rule val backend = BackendRule()`.
 */
class BackendRule : ExternalResource() {
    val server: BackendServer get() = BackendServer

    override fun before() {
        BackendServer.start()
        BackendServer.reset()
    }

    /**
     * Waits (at most 3 s) until no request came for 300 ms, so that the requests a test's screens still make
     * are answered in that test: answered by the next test's emptied backend ("please log in"), the app would
     * sign that test out.
     */
    override fun after() {
        val end = System.currentTimeMillis() + 3000
        var seen = -1
        while (BackendServer.requests.size != seen && System.currentTimeMillis() < end) {
            seen = BackendServer.requests.size
            Thread.sleep(300)
        }
    }
}
