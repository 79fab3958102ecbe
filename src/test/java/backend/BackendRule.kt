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
}
