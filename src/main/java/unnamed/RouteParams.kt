package unnamed

import android.os.Bundle

/** The page the React Native wallet opens, and its arguments. */
sealed class RouteParams(val route: String, val params: Bundle) {
    /** The swap page for one token. */
    class Swap(params: Bundle) : RouteParams("Swap", params)

    fun toBundle(): Bundle = Bundle().apply {
        putString("route", route)
        putBundle("params", params)
    }
}
