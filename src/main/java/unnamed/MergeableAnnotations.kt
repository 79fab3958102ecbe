/*
 * Wraps an Annotations value so it can be merged and compared as a typed reference. isSubclassOf
 * merges with another instance, isSuperclassOf only accepts an equal one, and equality and hashing
 * depend solely on the wrapped annotations.
 */
package unnamed

import kotlin.reflect.KClass

public class MergeableAnnotations(val annotations: Annotations) : ComparableTypeRef<MergeableAnnotations>()
{
    /**
     * A null other returns this unchanged.
     */
    override fun isSubclassOf(other: MergeableAnnotations?): MergeableAnnotations
        = other?.let { MergeableAnnotations(DimenUtil.combineAnnotations(this.annotations, it.annotations)) } ?: this

    override fun getSuperclassRef(): KClass<out MergeableAnnotations> = MergeableAnnotations::class

    override fun isSuperclassOf(other: MergeableAnnotations?): MergeableAnnotations?
    {
        return if (other == this)
            this
        else
            null
    }

    override fun equals(other: Any?): Boolean
    {
        if (other !is MergeableAnnotations)
        {
            return false
        }

        return other.annotations == this.annotations
    }

    override fun hashCode(): Int = annotations.hashCode()
}
