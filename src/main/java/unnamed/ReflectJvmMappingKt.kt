/*
 * Extension properties that map reflected property and function wrappers to their backing Java
 * Field or Method, giving null when no implementation resolves.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

val ReflectedProperty<*>.javaField: Field?
    get() {
        val impl = ReflectionImplUtils.asPropertyImpl(this)
        return if (impl != null) impl.i.invoke() as Field? else null
    }

val ReflectedFunction<*>.javaMethod: Method?
    get() = ReflectionImplUtils.asCallableImpl(this)?.j()?.member as? Method
