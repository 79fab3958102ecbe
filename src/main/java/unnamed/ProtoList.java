package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A random-access {@link List} that can be made immutable. */
public interface ProtoList<E extends Object> extends List<E>, RandomAccess {
  /** Makes this list immutable. */
  void makeImmutable();

  /** Returns whether this list may be modified. */
  boolean isMutable();

  /** Returns a list of this kind with the given capacity. */
  ProtoList<E> withCapacity(int capacity);
}
