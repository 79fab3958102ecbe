/*
 * Gives access to a type table, string table, extension registry and name resolver.
 */
package unnamed

interface ProtoContext : NamedNode, MemberDescriptor {
  val typeTable: ResourceLookup

  val stringTable: KeyedSource

  val extensionRegistry: kotlin.reflect.jvm.internal.impl.protobuf.h

  val nameResolver: ExpandedTypeTable
}
