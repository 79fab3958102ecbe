package unnamed

/** Base of the one-off UI events a view model sends to its screen. */
abstract class AbstractPlaceholderAdapter
