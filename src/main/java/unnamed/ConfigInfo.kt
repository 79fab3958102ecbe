package unnamed

/** A view's configured width and style. */
class ConfigInfo(@JvmField val width: Int, @JvmField val style: Style) {
    class Style(@JvmField val color: Int)
}
