package unnamed

/** kotlin-reflect's ClassId under the name the copies use (a class literal's / finder's class id). */
typealias TypeDescriptor = kotlin.reflect.jvm.internal.impl.name.ClassId
