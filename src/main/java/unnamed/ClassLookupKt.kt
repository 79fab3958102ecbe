package unnamed

/**
 * Returns the cached info for this visibility, or the one from
 * [VisibilityFactory] when none is cached.
 */
fun Visibility.lookupVisibility(): VisibilityInfo =
	VisibilityRegistry.cache[this] ?: VisibilityFactory.create(this)
