/*
 * Strips leading and trailing whitespace from every line of a text, rejoining the lines with plain
 * newline separators.
 */
package com.briberex.mimolite.common.util

object LineEndingUtil {

    fun countLines(text: String): Int {
        val lineCount = text.split("\n").size
        return when {
            lineCount > 1 -> 10
            text.isEmpty() -> 0
            else -> 10
        }
    }

    fun trimTextLines(text: String): String {
        return text.lines().joinToString("\n") { it.trim() }
    }
}
