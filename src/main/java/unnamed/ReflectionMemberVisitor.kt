/*
 * A descriptor visitor that builds reflection objects bound to a single declaration container.
 * Functions, constructors, getters and other accessors all become function objects. Properties
 * become property objects chosen by mutability and by how many receivers they have. Every other
 * kind of descriptor returns null. The data argument is passed along but never changes the result.
 */
package unnamed

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/**
 * Every object this visitor creates shares this container, and subclasses can read it.
 */
open class ReflectionMemberVisitor(
    protected val container: KDeclarationContainerImpl
) : DescriptorVisitor<Any?, Any?> {

    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor?, data: Any?): Any? {
        return null
    }

    /**
     * Getters are routed to the function path, so they produce function objects, not property
     * objects.
     */
    override fun visitGetterDescriptor(descriptor: PropertyGetterDescriptor, data: Any?): Any? {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitClassAliasDescriptor(descriptor: ClassDescriptor?, data: Any?): Any? {
        return null
    }

    override fun visitTypeParameterDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.h?, data: Any?): Any? {
        return null
    }

    /**
     * Other accessors, such as setters, also produce function objects.
     */
    override fun visitAccessorDescriptor(descriptor: PropertyAccessorDescriptor, data: Any?): Any? {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Any?): Any? {
        // Adds one for an extension receiver and one for a dispatch receiver. For example, an
        // extension property declared inside a class has both and gives 2, while a top-level
        // property that is not an extension gives 0.
        val receiverCount = (if (descriptor.getExtensionReceiverParameter() != null) 1 else 0) +
                (if (descriptor.getDispatchReceiverParameter() != null) 1 else 0)

        // var properties get mutable implementations, val properties get read-only ones. In both
        // branches the digit in the class name equals the receiver count.
        if (descriptor.isVar) {
            when (receiverCount) {
                0 -> {
                    return KMutableProperty0Impl<Any?>(container, descriptor)
                }

                1 -> {
                    return KMutableProperty1Impl<Any?, Any>(container, descriptor)
                }

                2 -> {
                    return KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)
                }
            }
        } else {
            when (receiverCount) {
                0 -> {
                    return KProperty0Impl<Any?>(container, descriptor)
                }

                1 -> {
                    return KProperty1Impl<Any?, Any?>(container, descriptor)
                }

                2 -> {
                    return KProperty2Impl<Any?, Any?, Any?>(container, descriptor)
                }
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: " + descriptor)
    }

    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor?, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor?, data: Any?): Any? {
        return null
    }

    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptor?, data: Any?): Any? {
        return null
    }


    /**
     * All function-like descriptors end here, and each produces a new function object bound to the
     * container.
     */
    override fun visitFunctionDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.e, data: Any?): Any? {
        return KFunctionImpl(container, descriptor)
    }

    /**
     * Constructors are reflected as functions, so no separate constructor object is built.
     */
    override fun visitConstructorDescriptor(constructorDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.c, data: Any?): Any? {
        return visitFunctionDescriptor(constructorDescriptor, data)
    }

    override fun visitModuleDeclaration(descriptor: ModuleDescriptor?, data: Any?): Any? {
        return null
    }

    override fun visitChannelSource(descriptor: TypeParameterDescriptor?, data: Any?): Any? {
        return null
    }
}
