package unnamed

/**
 * A sortable item that can also report its channel source.
 */
interface ContentProvider: Sortable {

	fun getSource(): ChannelSource
}
