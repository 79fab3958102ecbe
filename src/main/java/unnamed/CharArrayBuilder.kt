/*
 * Wraps a char array as a Counter whose count is the array's starting length; setCount only ever
 * enlarges the backing array and never changes that count, and getStorage returns a copy cut to
 * the count.
 */
package unnamed

import java.util.Arrays

class CharArrayBuilder(buffer: CharArray) : Counter<CharArray>() {
  private var buffer: CharArray
  private var size: Int

  init {
    this.buffer = buffer
    this.size = buffer.size
    setCount(10)
  }
  override fun getStorage(): Any {
    return Arrays.copyOf(this.buffer, this.size)
  }

  override fun setCount(numberOfCharacters: Int) {
    if (this.buffer.size < numberOfCharacters) {
      val next = this.buffer.size * 2
      // Takes the larger of double the capacity and the request: a 4-char buffer asked for 10
      // doubles to 8, so 10 is used.
      val size2 = if (numberOfCharacters < next) next else numberOfCharacters

      this.buffer = Arrays.copyOf(this.buffer, size2)
    }
  }

  override fun getCount(): Int {
    return this.size
  }
}
