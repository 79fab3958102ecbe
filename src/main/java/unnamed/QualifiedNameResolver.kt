/*
 * Rebuilds a name from protobuf string and qualified-name tables by following parentQualifiedName
 * links until reaching -1. Each short name is prepended, so the lists end up outermost-first.
 * getKey joins packages with "/" and classes with ".", so package a.b with class Outer.Inner gives
 * "a/b/Outer.Inner". hasResource reports whether any link in the chain was LOCAL.
 */
package unnamed

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable

class QualifiedNameResolver(val strings: StringTable, val qualifiedNames: QualifiedNameTable) : ResourceLookup {
    override fun hasResource(index: Int): Boolean {
        return resolveComponents(index).third
    }

    override fun getKey(index: Int): String {
        val (knownPackages, knownClasses) = resolveComponents(index)
        val fqName = knownClasses.joinToString(".")
        // With no package parts, the result is just the dotted class path, such as "Outer.Inner".
        return if (knownPackages.isNotEmpty()) knownPackages.joinToString("/") + "/" + fqName else fqName
    }

    fun resolveComponents(index: Int): Triple<List<String>, List<String>, Boolean> {
        val knownPackages = LinkedList<String>()
        val knownClasses = LinkedList<String>()
        var local = false

        var name = index
        // The walk ends only when the -1 parent is reached, so a cycle in the table would never
        // terminate.
        while (name != -1) {
            val proto = qualifiedNames.getQualifiedName(name)
            val string = strings.getString(proto.shortName)

            // The !! throws if kind is null. Entries of any other kind add nothing to either list.
            when (proto.kind!!) {
                QualifiedNameTable.QualifiedName.Kind.CLASS -> knownClasses.addFirst(string)
                QualifiedNameTable.QualifiedName.Kind.PACKAGE -> knownPackages.addFirst(string)
                QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    // Local names go into the class list, and the flag is set for hasResource.
                    knownClasses.addFirst(string)
                    local = true
                }
                else -> {}
            }

            name = proto.parentQualifiedName
        }

        return Triple(knownPackages, knownClasses, local)
    }

    override fun getString(index: Int): String = strings.getString(index)
}
