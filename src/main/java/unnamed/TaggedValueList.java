/*
 * Growable list of int tags paired with object values, held in two parallel arrays where size
 * counts the used slots and any extra capacity is ignored. EMPTY is a shared read-only instance.
 * newMutable and the no-argument constructor give an appendable list with room for eight entries.
 * Equality and hashing look only at the used slots, in order.
 */
package unnamed;

import java.util.Arrays;

public final class TaggedValueList {
  /**
   * Being immutable, EMPTY rejects append, so its zero-length arrays are never grown.
   */
  public static final TaggedValueList EMPTY = new TaggedValueList(0, new int[0],
      new Object[0], false /* not mutable */);

  public int size;
  public int[] tags;
  public Object[] values;
  public boolean mutable;

  public TaggedValueList(int size, int[] tags, Object[] values, boolean isMutable) {
    this.size = size;
    this.tags = tags;
    this.values = values;
    this.mutable = isMutable;
  }

  public static TaggedValueList newMutable() {
    return new TaggedValueList();
  }

  /**
   * Appends a tag and its value, growing the backing arrays when they are full.
   */
  public final void append(int tag, Object valueList) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (size == tags.length) {
      // grow arrays
      int newSize = size + (size < 4 ? 8 : size >> 1);
      tags = Arrays.copyOf(tags, newSize);
      values = Arrays.copyOf(values, newSize);
    }
    tags[size] = tag;
    values[size] = valueList;
    size++;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof TaggedValueList)) {
      return false;
    }
    TaggedValueList other = (TaggedValueList) object;

    if (size != other.size) {
      return false;
    }

    int[] tags = this.tags;
    int[] otherTags = other.tags;
    for (int i = 0; i < size; i++) {
      if (tags[i] != otherTags[i]) {
        return false;
      }
    }

    Object[] values = this.values;
    Object[] otherValues = other.values;
    for (int i = 0; i < size; i++) {
      if (!values[i].equals(otherValues[i])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int hash = 17;
    // Combines size, tags and values over the used slots only, matching what equals compares, so
    // equal lists hash equally.
    hash = 31 * hash + size;
    int tagsHash = 17;
    int[] tags = this.tags;
    for (int i = 0; i < size; i++) {
      tagsHash = 31 * tagsHash + tags[i];
    }
    hash = 31 * hash + tagsHash;

    int valuesHash = 17;
    Object[] values = this.values;
    for (int i = 0; i < size; i++) {
      valuesHash = 31 * valuesHash + values[i].hashCode();
    }
    hash = 31 * hash + valuesHash;

    return hash;
  }

  public TaggedValueList() {
    this(0, new int[8], new Object[8], true /* is mutable */);
  }
}
