package unnamed

/** The ordered video filters applied while compressing. */
class FilterChain {
    val filters = ArrayList<VideoFilter>()

    fun addFilter(filter: VideoFilter) {
        filters.add(filter)
    }
}
