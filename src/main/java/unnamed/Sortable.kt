package unnamed

/** kotlin-reflect's TypeConstructor under the name the copies use. */
typealias Sortable = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
