/*
 * Counts from start towards last in steps of step, including last, and stops exactly on last.
 */
package unnamed

import java.util.NoSuchElementException

class StepIntIterator(start: Int, private val last: Int, private val step: Int) : IntIterator() {
    private var hasNext = if(step > 0) start <= last else start >= last
    private var next = if (hasNext) start else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last ends the iteration, so last must be reachable from start in whole steps.
        // For example, start 1, last 7 and step 3 give 1, 4, 7.
        if (value == last) {
            if(!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
