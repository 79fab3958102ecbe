/*
 * Holds a shared default built from an empty map, so it carries no annotation states.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl

interface AnnotationStatesHolder<T> {
    companion object {
        /** 空的注解状态 */
        val DEFAULT_STATES = NullabilityAnnotationStatesImpl<Nothing>(
            emptyMap()
        )
    }
}
