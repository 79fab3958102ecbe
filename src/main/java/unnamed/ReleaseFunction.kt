package unnamed

/**
 * Releases a ReleasableBuffer; true when its content is to be rendered (the same shape as ReleasableBuffer.onRelease).
 */
internal typealias ReleaseFunction = (render: Boolean) -> Unit
