/*
 * Describes an element with a source, an owning qualified name, constant values keyed by name and
 * a Kotlin type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.name.FqName

public interface TypedElement {
    public val source: SourceElement
    public val owner: FqName
    public val values: Map<Name, ConstantValue<*>>
    public val type: AbstractKotlinType
}
