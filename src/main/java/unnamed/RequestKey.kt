package unnamed

/** kotlin-reflect's FqName under the name the copies use (built from a dotted string, child(Name)). */
typealias RequestKey = kotlin.reflect.jvm.internal.impl.name.FqName
