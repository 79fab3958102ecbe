/*
 * Indexes the class protos of one package fragment by class id. findClass looks a proto up by id
 * and wraps it in a u50 together with the name resolver, the metadata version and classFactory's
 * result for that id.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId

class ProtoClassIndex(fragment: ProtoBuf.PackageFragment, nameResolver: QualifiedNameResolver, val metadataVersion: VersionBase, val classFactory: ts1<ClassId, f85>) : ClassLookup {
    val nameResolver: ResourceLookup = nameResolver
    val classMap: LinkedHashMap<Any, ProtoBuf.Class>

    init {
        val iterable = fragment.class_List
        val capacity = CollectionUtils2.hashCapacity(CollectionUtil.collectionSizeOrDefault(iterable, 10))
        // Capacity comes from the class count, or from 10 when the list is not a Collection. That
        // number passes through hashCapacity and is never set below 16.
        val initialCapacity = if (capacity < 16) {
            16
        } else {
            capacity
        }
        val map = LinkedHashMap<Any, ProtoBuf.Class>(initialCapacity)
        val iterator = iterable.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val protoClass = iterator.next()
            // When two protos resolve to the same class id, the later one replaces the earlier.
            map.put(Catching.classIdOf(this.nameResolver, protoClass.fqName), protoClass)
        }
        this.classMap = map
    }

    override fun findClass(classId: ClassId): u50? {
        var result: u50?
        var classProto: ProtoBuf.Class? = this.classMap.get(classId)
        if (classProto == null) {
            result = null
        } else {
            result = u50(this.nameResolver, classProto, this.metadataVersion, this.classFactory.invoke(classId))
        }
        return result
    }
}
