/*
 * Something that has a name as a NamedNode and also reports its Visibility.
 */
package unnamed;

public interface VisibilityProvider extends NamedNode {
    Visibility getVisibility();
}
