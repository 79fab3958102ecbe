package unnamed

/**
 * Something that can carry annotations; the lookups are declared by its sub-interfaces.
 */
interface AnnotatedOwner
