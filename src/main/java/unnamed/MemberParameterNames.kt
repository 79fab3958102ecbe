/*
 * Uses reflection to find getParameters on the member object's runtime class and getName on
 * java.lang.reflect.Parameter, and returns both together. When getParameters is absent, it returns
 * a pair of nulls instead of throwing.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import java.lang.reflect.Member
import java.lang.reflect.Method

object MemberParameterNames {

    class ParameterAccessors(@JvmField val getParametersMethod: Method?, @JvmField val getNameMethod: Method?)

    @JvmField
    var cachedAccessors: ParameterAccessors? = null

    @JvmStatic
    fun getParameterAccessors(member: Member): ParameterAccessors {

        val parameterClass = member.javaClass

        val getParametersMethod = try {
            parameterClass.getMethod("getParameters")
        } catch (noSuchMethodException: NoSuchMethodException) {
            // parameter reflection is not available on this runtime
            return ParameterAccessors(null, null)
        }
        // Parameter is loaded through the member class's own loader, so getName is resolved from
        // that same class loader.
        val parameterJavaClass = ReflectClassUtilKt.getSafeClassLoader(parameterClass).loadClass("java.lang.reflect.Parameter")
        return ParameterAccessors(getParametersMethod, parameterJavaClass.getMethod("getName"))
    }

}
