/*
 * Wraps a SimpleType together with an attributes value, and keeps that value when the delegate is
 * replaced.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.l

class AttributedSimpleType(
        delegate: SimpleType,
        override val attributes: l
) : DelegatingSimpleTypeImpl(delegate) {

    override fun replaceDelegate(delegate: SimpleType) = AttributedSimpleType(delegate, attributes)
}
