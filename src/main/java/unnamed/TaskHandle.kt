package unnamed

/** kotlin-reflect's TypeProjection under the name the copies use. */
typealias TaskHandle = kotlin.reflect.jvm.internal.impl.types.TypeProjection
