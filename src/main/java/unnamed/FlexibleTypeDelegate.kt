/*
 * A reflection type with a lower and an upper bound. Its arguments, attributes, constructor,
 * nullability and member scope are all read from the delegate that each subclass picks. Subclasses
 * also supply rendering with a given renderer and options.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

abstract class FlexibleTypeDelegate(
    @JvmField val lowerBound: SimpleType,
    @JvmField val upperBound: SimpleType
) : k06(), zl1 {

    /**
     * Final, so a subclass cannot make arguments or constructor differ from the delegate's.
     */
    final override val arguments: List<TypeProjection>
        get() = delegate.arguments

    override val attributes: TypeAttributes
        get() = delegate.attributes

    final override val constructor: TypeConstructor
        get() = delegate.constructor

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override val memberScope: MemberScope
        get() = delegate.memberScope

    /**
     * Read again on every access of the forwarding properties above; none of them caches the
     * result.
     */
    abstract val delegate: SimpleType

    abstract fun renderWith(
        renderer: DescriptorRenderer,
        options: kotlin.reflect.jvm.internal.impl.renderer.b
    ): String

    override fun toString(): String {
        // toString does not call renderWith; it passes this to renderType on DescriptorRenderer.b.
        return DescriptorRenderer.b.renderType(this)
    }

}
