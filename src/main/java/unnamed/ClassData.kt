/*
 * Immutable bundle of a class's protobuf metadata, together with the resolver, the metadata
 * version and the source element read with it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

data class ClassData(
    val nameResolver: ResourceLookup,
    val classProto: ProtoBuf.Class,
    val metadataVersion: VersionBase,
    val sourceElement: SourceElement
)
