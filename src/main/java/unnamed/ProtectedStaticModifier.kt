/*
 * A singleton visibility named "protected_static" whose b() prints as protected, followed by an
 * inline comment.
 */
package unnamed

object ProtectedStaticModifier : Visibility("protected_static", true) {
    override fun b(): String = "protected/*protected static*/"

    override fun c(): Visibility = Visibilities.g.c
}
