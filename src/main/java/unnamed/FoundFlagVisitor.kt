/*
 * Sets the shared found flag when b receives the FlagAnnotationIds.MARKER class ID; b always
 * returns null, and a does nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.kotlin.h
import kotlin.reflect.jvm.internal.impl.name.ClassId

class FoundFlagVisitor(val found: Ref.BooleanRef) : h.c {
    override fun b(type: ClassId?, source: SourceElement?): h.a? {
        if (type == FlagAnnotationIds.MARKER) {
            found.element = true
        }

        return null
    }

    override fun a() {}
}
