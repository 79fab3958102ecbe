package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.util.List;

/**
 * An interface extending {@link StringList} that permits a caller of
 * {@link #getByteString(int)} to get the element in the list as bytes.
 */
public interface LazyByteStringList extends ProtocolStringList {

  /**
   * Returns the element at the specified position in this list as bytes.
   *
   * @param index index of the element to return
   * @return the element at the specified position in this list
   */
  ByteString getByteString(int index);

  /**
   * Appends a bytes element to this list.
   */
  void addBytes(ByteString element);

  /** Returns a List of the underlying elements. */
  List<?> getUnderlyingElements();

  /** Returns an unmodifiable view of this list. */
  UnmodifiableLazyStringList getUnmodifiableView();
}
