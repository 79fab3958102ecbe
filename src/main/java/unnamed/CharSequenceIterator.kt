/*
 * Walks a CharSequence's chars in order, reading its length again on each hasNext.
 */
package unnamed

public class CharSequenceIterator(private val sequence: CharSequence) : CharIterator() {
    private var position: Int = 0


    override fun nextChar(): Char = sequence[position++]
    public override fun hasNext(): Boolean = position < sequence.length
}
