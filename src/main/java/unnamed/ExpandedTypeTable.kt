/*
 * Wraps a serialized type table and exposes its types with nullability expanded: when
 * firstNullable is set, every type at that index or later is rebuilt as nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class ExpandedTypeTable(table: ProtoBuf.TypeTable) {
    val types: List<ProtoBuf.Type> =
        table.let {
            var types = it.typeList
            if (it.hasFirstNullable()) {
                val firstNullable = it.firstNullable
                // For example, firstNullable 2 over four types leaves indexes 0 and 1 unchanged
                // and marks 2 and 3 nullable.
                types = it.typeList.mapIndexed { i, type ->
                    if (i >= firstNullable) type.toBuilder().setNullable(true).build() else type
                }
            }
            types
        }

    operator fun get(i: Int) = types[i]
}
