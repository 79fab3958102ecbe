/*
 * Keeps the underlying properties of a value class as ordered name and type pairs, plus a map from
 * name to type for lookup. pairs returns the ordered list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.Pair

class MultiFieldValueClassRepresentation<Type : EmptyCallbackInterface>(
    underlyingProperties: ArrayList<Pair<Name, Type>>,
) : TypedPairProvider<Type>() {
    val underlyingProperties: List<Pair<Name, Type>> = underlyingProperties

    val propertyTypeMap: Map<Name, Type>

    init {
        val mappedProperties: Map<Name, Type> = underlyingProperties.toMap()
        // toMap keeps one entry per name, so duplicates shrink the map. For example, [(a, T1), (a,
        // T2)] gives size 1 against 2 and throws IllegalArgumentException.
        require(mappedProperties.size == underlyingProperties.size) { "Some properties have the same names" }

        propertyTypeMap = mappedProperties
    }

    override val pairs: List<Pair<Name, Type>>
        get() = underlyingProperties


    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingProperties)"
}
