/*
 * A shared regex that matches any single character that is neither a Unicode letter nor a digit.
 */
package unnamed

object TextPatterns {
    // 匹配所有不是字母或数字的字符
    val nonAlphanumeric = Regex("[^\\p{L}\\p{Digit}]")
}
