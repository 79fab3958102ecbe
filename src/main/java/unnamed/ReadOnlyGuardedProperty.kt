/*
 * An observable delegate that refuses changes by throwing IllegalStateException from beforeChange
 * once the a_4 flag of options is set. Until then, changes go ahead.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

class ReadOnlyGuardedProperty(value: Any?, options: DescriptorRendererOptionsImpl) : ObservableDelegate<Any?>(value) {

    private val options = options

    override fun beforeChange(property: PropertyDescriptor) {
        if (options.a_4) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }
    }

}
