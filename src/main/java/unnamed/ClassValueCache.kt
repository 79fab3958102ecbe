/*
 * Gives each Class its own SoftReferenceHolder, which starts empty and is created lazily the first
 * time that class is asked for.
 */
package unnamed

class ClassValueCache<T> : ClassValue<SoftReferenceHolder<T>>() {
    override fun computeValue(type: Class<*>): SoftReferenceHolder<T> {
        return SoftReferenceHolder()
    }
}
