/*
 * Abstract ResponseBodyBase subclass tagged with ComponentMarker; it adds no members.
 */
package unnamed

abstract class BaseComponent : ResponseBodyBase(), ComponentMarker {
}
