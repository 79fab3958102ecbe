/*
 * Wraps a list of version requirement protos; the factory turns a requirement table into an
 * instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Version requirements read from a requirement table.
 */
class VersionRequirements(val requirements: List<ProtoBuf.VersionRequirement>) {
    companion object {
        @JvmField
        val EMPTY = VersionRequirements(listOf())
    }

    object Factory {
        fun create(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            // An empty table reuses the shared EMPTY instance instead of building a new one.
            return if (table.requirementCount == 0) EMPTY else VersionRequirements(table.requirementList)
        }
    }
}
