package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Holds the FqName of java.lang.Class as a single constant on a singleton object.
 */
public object ReflectionConstants {
    public val javaLangClassId: FqName = FqName("java.lang.Class")
}
