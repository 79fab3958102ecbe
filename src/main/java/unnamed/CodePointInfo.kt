/*
 * Pairs a code point value with a char count as one immutable value.
 */
package unnamed

data class CodePointInfo(val codePoint: Int, val charCount: Int)
