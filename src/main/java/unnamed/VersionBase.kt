package unnamed

/** kotlin-reflect's BinaryVersion (the metadata version base) under the name the copies use. */
typealias VersionBase = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
