package unnamed

internal class DescriptorMaskSet(
    val descriptor: ElementDescriptor,
    val predicate: (ElementDescriptor, Int) -> Boolean
) {

    var headMask: Long // mask for first 64 elements
    val words: LongArray // masks for all the rest in 64-bit words

    init {
        val elementCount = descriptor.elementsCount
        if (elementCount <= 64) {
            // For 0 elements, -1 shl 0 leaves every bit set.
            headMask = when (elementCount) {
                64 -> 0L // corner case for exactly 64 -- can't use mask shl for it 
                else -> (-1L) shl elementCount // otherwise, -1 shl elementCount (all 1s for the rest)
            }
            words = EMPTY
        } else {
            // All 64 head bits stand for real elements, so none are preset.
            headMask = 0L
            val size = (elementCount - 1) ushr 6 // 0-63 -> 0, 64-127 -> 1, ...
            // For 70 elements: 69 ushr 6 gives one word; 70 and 63 is 6, and shl uses only the low
            // six bits, so bits 6..63 are set.
            words = LongArray(size).also {
                if ((elementCount and 0b111111) != 0) { // the last word is only partly used
                    it[it.size - 1] = (-1L) shl elementCount // sets the unused high bits of the last word
                }
            }
        }
    }

    companion object {
        private val EMPTY = LongArray(0)
    }
}
