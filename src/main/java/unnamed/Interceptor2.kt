/*
 * Declares an interceptor type with no members of its own, a Factory that makes one per OkHttp
 * Call, and a shared EMPTY instance.
 */
package unnamed

import okhttp3.Call

abstract class Interceptor2 {

    /**
     * Creates [Interceptor2] instances.
     */
    interface Factory {
        fun create(context: Call): Interceptor2
    }

    companion object {
        /**
         * An Empty Interceptor.
         */
        @JvmField
        val EMPTY: Interceptor2 = object : Interceptor2() {}
    }
}
