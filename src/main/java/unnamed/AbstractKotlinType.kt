package unnamed

/** kotlin-reflect's KotlinType under the name the copies use. */
typealias AbstractKotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
