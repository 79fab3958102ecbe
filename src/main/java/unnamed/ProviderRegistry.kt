/*
 * Keeps message providers in maps keyed by class, finding each provider's response type by
 * reflection.
 */
package unnamed

import java.lang.reflect.ParameterizedType

class ProviderRegistry {

    val providers: HashMap<Class<*>, MessageProvider<*>> = HashMap()

    val responseProviders: HashMap<Class<*>, MessageProvider<*>> = HashMap()

    fun register(provider: MessageProvider<*>) {
        // Only responseProviders is filled here, and a later provider with the same response type
        // replaces the earlier one. Example: a provider class directly extending a base
        // parameterized with Foo is stored under Foo.
        val clazz = getResponseClass(provider.javaClass)
        responseProviders[clazz] = provider
    }

    companion object {
        // first type argument of the provider's generic superclass
        @JvmStatic
        fun getResponseClass(clazz: Class<*>): Class<*> {
            // Throws IllegalStateException unless the direct superclass is parameterized and its
            // first argument is a plain class.
            return when (val type = clazz.genericSuperclass) {
                is ParameterizedType -> {
                    when (val res = type.actualTypeArguments[0]) {
                        is Class<*> -> res
                        else -> throw IllegalStateException("get response clazz exception")
                    }
                }

                else -> throw IllegalStateException("get response clazz exception")
            }
        }
    }
}
