/*
 * Renders its text between angle brackets, so text "b" prints as "<b>".
 */
package unnamed

class Tag(private val text: String) {
    override fun toString(): String {
        return StringBuilder("<").append(text).append('>').toString()
    }
}
