/*
 * Reports whether a property's backing field, getter and, for mutable properties, setter are all
 * accessible. Any member that is absent counts as accessible.
 */
package unnamed

import kotlin.reflect.jvm.internal.KPropertyImpl

internal fun KPropertyImpl<*>.isPropertyAccessible(): Boolean =
    if (this is MutableProperty<*>)
        (javaField?.isAccessible ?: true) &&
                (getter.javaMethod?.isAccessible ?: true) &&
                (setter.javaMethod?.isAccessible ?: true)
    else
        (javaField?.isAccessible ?: true) &&
                (getter.javaMethod?.isAccessible ?: true)
