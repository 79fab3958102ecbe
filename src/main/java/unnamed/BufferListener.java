package unnamed;

/**
 * Told about a WindowBuffer's pending items.
 */
public interface BufferListener {
}
