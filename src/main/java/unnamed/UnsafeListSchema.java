/*
 * Merges and freezes list fields inside message objects, reading and writing each field by raw
 * memory offset through UnsafeAccess.
 */
package unnamed;

import java.util.List;

public final class UnsafeListSchema extends ListSchema {
    @Override // unnamed.ListSchema
    public final void mergeList(long offset, Object target, Object source) {
        ProtoList protoList = (ProtoList) UnsafeAccess.getObject(offset, target);
        List other = (ProtoList) UnsafeAccess.getObject(offset, source);
        int size = protoList.size();
        int size2 = other.size();
        // Elements are appended only when both lists have some. An immutable target list is first
        // swapped for the list from withCapacity with room for both, so sizes 3 and 2 ask for 5.
        if (size > 0 && size2 > 0) {
            if (!protoList.isMutable()) {
                protoList = protoList.withCapacity(size2 + size);
            }
            protoList.addAll(other);
        }
        // If the target was empty, the field now refers to the source's own list object, shared by
        // both messages. If the source was empty, the target keeps its list.
        UnsafeAccess.putObject(offset, target, size > 0 ? protoList : other);
    }

    @Override // unnamed.ListSchema
    public final void makeImmutable(long offset, Object target) {
        ((ProtoList) UnsafeAccess.getObject(offset, target)).makeImmutable();
    }
}
