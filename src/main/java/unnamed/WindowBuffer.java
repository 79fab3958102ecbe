/*
 * Pair of ints held by IntPair2, plus a mutable pendingCount and a fixed BufferListener.
 */
package unnamed;

public final class WindowBuffer extends IntPair2 {
    public int pendingCount;
    public final BufferListener listener;

    public WindowBuffer(int first, int second, BufferListener listener) {
        super(first, second);
        this.listener = listener;
    }
}
