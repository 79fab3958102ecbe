package unnamed

/** kotlin-reflect's Name under the name the copies use (Name.identifier). */
typealias NameValue = kotlin.reflect.jvm.internal.impl.name.Name
