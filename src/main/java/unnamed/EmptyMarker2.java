/*
 * Declares an empty final subclass of EmptyBase that adds no members.
 */
package unnamed;

public final class EmptyMarker2 extends EmptyBase {
}
