/*
 * Holds a size builder whose setter returns the builder for chaining; width and height can only be
 * set through setSize.
 */
package unnamed

/** Layout settings collected by a [Configurator.Action]. */
object LayoutConfig {
    class LayoutParamsBuilder {
        var width = 0
            private set
        var height = 0
            private set

        fun setSize(width: Int, height: Int): LayoutParamsBuilder = apply {
            this.width = width
            this.height = height
        }
    }
}
