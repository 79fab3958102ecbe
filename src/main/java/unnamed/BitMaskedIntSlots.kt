package unnamed

/**
 * Ten int slots; the bitmask records which slots hold a value.
 */
class BitMaskedIntSlots {
    var mask: Int = 0
    val slots: IntArray = IntArray(10)

    fun setSlot(index: Int, slot: Int) {
        // Indices outside 0..9 are ignored, leaving mask and slots unchanged.
        if (index !in slots.indices) return
        mask = mask or (1 shl index)
        slots[index] = slot
    }

    /**
     * 0x80 is bit 7; an unset slot reads as 0xffff.
     */
    val slot7OrDefault: Int
        get() = if (mask and 0x80 == 0) 0xffff else slots[7]
}
