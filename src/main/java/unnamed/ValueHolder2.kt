/*
 * Base for holders of one value whose Kotlin type subclasses compute for a module; equality,
 * hashing and text use only the value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

abstract class ValueHolder2<T>(open val value: T) {
    abstract fun computeType(moduleDescriptor: ModuleDescriptor): KotlinType

    /**
     * Only the values are compared, so holders of different subclasses that both hold 5 are equal;
     * the method is final, so subclasses cannot change this.
     */
    final override fun equals(other: Any?): Boolean {
        return this === other ||
                value == (other as? ValueHolder2<*>)?.value
    }

    final override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String = "$value"
}
