/*
 * Forwards each resolve call to resolver, which must be assigned before the first call.
 */
package unnamed

class DelegatingResolver(): ResolverInterface {
    lateinit var resolver: ResolverImpl

    override fun resolve(annotation: ClassSource): ClassDescriptor {
        return resolver.resolve(annotation)
    }
}
