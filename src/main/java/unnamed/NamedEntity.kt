package unnamed

/**
 * Adds a name to an annotated owner.
 */
interface NamedEntity : AnnotatedOwner {
    val name: MemberName
}
