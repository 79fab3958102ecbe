/*
 * Stores floats unboxed in a growable array and exposes them through the boxed List interface of
 * AbstractProtobufList. values holds the elements in the slots below size, and slots past size are
 * spare capacity. Each mutating method calls ensureIsMutable first, and structural changes bump
 * modCount, while set does not.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtobufList implements RandomAccess, ListInterface {

  public float[] values;
  public int size;

  static {
    new FloatArrayList(new float[0], 0, false);
  }

  /**
   * Starts with room for ten elements.
   */
  public FloatArrayList() {
    this(new float[10], 0, true);
  }

  public FloatArrayList(float[] values, int size, boolean isMutable) {
    super(isMutable);
    this.values = values;
    this.size = size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FloatArrayList)) {
      return super.equals(o);
    }
    FloatArrayList other = (FloatArrayList) o;
    if (size != other.size) {
      return false;
    }

    final float[] arr = other.values;
    for (int index = 0; index < size; index++) {
      // Comparing bit patterns makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
      // consistent with hashCode.
      if (Float.floatToIntBits(values[index]) != Float.floatToIntBits(arr[index])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int index = 0; index < size; index++) {
      result = (31 * result) + Float.floatToIntBits(values[index]);
    }
    return result;
  }

  @Override
  public ProtoList withCapacity(int newCapacity) {
    // The copy is always mutable; a capacity below size is rejected because elements would be
    // lost.
    if (newCapacity < size) {
      throw new IllegalArgumentException();
    }

    return new FloatArrayList(Arrays.copyOf(values, newCapacity), size, true);
  }

  public void addFloat(float element) {
    ensureIsMutable();
    if (size == values.length) {
      // Grows to 1.5 times plus one, so a full list of 10 moves to an array of 16.
      float[] newArray = new float[((size * 3) / 2) + 1];
      System.arraycopy(values, 0, newArray, 0, size);
      this.values = newArray;
    }

    values[size++] = element;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();
    Charset charset = ProtoCharsets.CHARSET;
    // getClass throws NullPointerException for a null collection before any work is done.
    collection.getClass();
    if (!(collection instanceof FloatArrayList)) {
      return super.addAll(collection);
    }
    FloatArrayList list = (FloatArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // Rejects totals past Integer.MAX_VALUE; a size of Integer.MAX_VALUE - 5 plus 6 more elements
    // throws OutOfMemoryError.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Unlike addFloat, a bulk add grows the array to exactly the new size, with no spare room.
    if (newSize > values.length) {
      this.values = Arrays.copyOf(values, newSize);
    }

    System.arraycopy(list.values, 0, values, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public boolean add(Object element) {
    addFloat((Float) element);
    return true;
  }

  @Override
  public void add(int index, Object element) {
    float floatValue = (Float) element;
    ensureIsMutable();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }

    // When the array is full, the new one is filled by two copies that leave slot index empty, so
    // no separate shift is needed.
    if (size < values.length) {
      // Shift everything over to make room
      System.arraycopy(values, index, values, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      float[] newArray = new float[((size * 3) / 2) + 1];

      // Copy the first part directly
      System.arraycopy(values, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(values, index, newArray, index + 1, size - index);
      this.values = newArray;
    }

    values[index] = floatValue;
    size++;
    modCount++;
  }

  @Override
  public Object set(int index, Object element) {
    float floatValue = (Float) element;
    ensureIsMutable();
    checkIndex(index);
    float previousValue = values[index];
    values[index] = floatValue;
    return previousValue;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    checkIndex(index);
    float value = values[index];
    // Removing the last element needs no shift; only size shrinks, and the old value is left in
    // the spare slot.
    if (index < size - 1) {
      System.arraycopy(values, index + 1, values, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Removing 1 to 3 from five elements copies elements 3 and 4 down to slots 1 and 2, leaving
    // size 3.
    System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public Object get(int index) {
    checkIndex(index);
    return values[index];
  }

  public void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Float)) {
      return -1;
    }
    float unboxedValue = (Float) o;
    int size = this.size;
    for (int i = 0; i < size; i++) {
      // Uses == rather than bit patterns, so NaN is never found and 0.0 matches -0.0, unlike
      // equals.
      if (values[i] == unboxedValue) {
        return i;
      }
    }
    return -1;
  }
}
