/*
 * Gives each thread its own java.util.Random, created on that thread's first read of impl, so no
 * two threads share one generator.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomSource : AbstractPlatformRandom() {

    class ThreadLocalRandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    val implStorage = ThreadLocalRandomStorage()

    override val impl: Random
        get() = implStorage.get()
}
