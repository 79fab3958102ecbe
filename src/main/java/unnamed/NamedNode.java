/*
 * A named tree node with its parent and next sibling, visited through DescriptorVisitor with extra
 * data.
 */
package unnamed;

public interface NamedNode extends Annotated {
    MemberName getName();

    NamedNode getNextSibling();

    NamedNode getParent();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
