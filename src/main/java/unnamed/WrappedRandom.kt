/*
 * Adapts a java.util.Random supplied by subclasses to the kotlin.random.Random API.
 */
package unnamed

import kotlin.random.Random

// Every call is delegated to a java.util.Random
abstract class WrappedRandom : Random()
{
	abstract val impl: java.util.Random
	
	/**
	 * Keeps the top bitCount bits: for 8, ushr 24 gives 0..255 and the mask is -1; for 0 the mask
	 * is 0, so the result is 0.
	 */
	override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
	
	override fun nextBoolean(): Boolean = impl.nextBoolean()
	
	override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(array) }

	override fun nextDouble(): Double = impl.nextDouble()

	override fun nextFloat(): Float = impl.nextFloat()

	override fun nextInt(): Int = impl.nextInt()

	override fun nextLong(): Long = impl.nextLong()
	
	override fun nextInt(until: Int): Int = impl.nextInt(until)
}
