package unnamed

/**
 * Supplies a ModuleDescriptor; the result may be null.
 */
interface Provider2 {
    fun get(): ModuleDescriptor?
}
