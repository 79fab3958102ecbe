package unnamed

import okhttp3.HttpUrl

/** Helper instances keep one of these; it has no state of its own. */
class MapFactory {
    companion object {
        /** A request's address for the logs: host and path, without the query. */
        @JvmStatic
        fun describe(url: HttpUrl): String = url.host + url.encodedPath
    }
}
