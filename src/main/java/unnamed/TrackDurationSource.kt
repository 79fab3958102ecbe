package unnamed

import com.otaliastudios.transcoder.common.TrackType

class TrackDurationSource(
	val trackSource: QuotaManager,
) : TrackValueMap<Long> {
	// Sums the durations of all sources up to and including the current one.
	override fun getTrackDuration(type: TrackType): Long {
		// An inactive track contributes zero duration.
		if (!trackSource.tracks.active.isAvailable(type)) return 0
		val sources = trackSource.settings.sourceDurationsIterator(type)
		val currentIndex = trackSource.currentValue.sourceIndex(type)
		// Includes the current source. Example: durations 10, 20, 30 with current index 1 gives
		// 30.
		return sources
			.withIndex()
			.filter { (index) -> index <= currentIndex }
			.sumOf { (_, source) -> source.getDuration() }
	}

	override fun isAvailable(type: TrackType): Boolean {
		return true
	}
}
