package unnamed

/**
 * Implemented by anything that exposes its Annotations through the annotations property.
 */
interface Annotated {
    val annotations: Annotations
}
