/*
 * Singleton subtypes print as their simple class name and hash by that name.
 */
package unnamed

internal sealed class ClassNameObject {

    final override fun hashCode(): Int = toString().hashCode()

    override final fun toString() = javaClass.kotlin.simpleName!!

    object Empty : ClassNameObject()

    object Unknown : ClassNameObject()
}
