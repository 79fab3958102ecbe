/*
 * Describes one regex match: the matched text, the group values, its range in the input, the next
 * match, and destructuring.
 */
package unnamed

public interface RegexMatchResult {
    /** 匹配到的字符串。 */
    val value: String

    /** 组值列表。 */
    val groupValues: List<String>

    /**
     * 匹配在原始输入中的范围。
     */
    val range: IndexRange

    /** 下一个匹配结果。 */
    operator fun next(): RegexMatchResult?

    fun destructured(): Destructured

    class Destructured(val match: RegexMatchResult)

}
