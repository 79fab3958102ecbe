/*
 * Shared slot for a reflected getter and setter pair, null until something assigns it.
 */
package unnamed

import java.lang.reflect.Method

internal object ReflectionHolder {
	@JvmField
	var methods: MethodPair? = null

	class MethodPair(
		val getter: Method,
		val setter: Method,
	)
}
