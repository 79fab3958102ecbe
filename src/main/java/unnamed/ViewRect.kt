package unnamed

/** A view's frame in its root's coordinates: top-left corner and size, in pixels. */
data class ViewRect(val x: Int, val y: Int, val width: Int, val height: Int)
