package unnamed

/**
 * Base of the rows a search result list shows (titles, "show more", topics, DApps, ...); the list tells the kinds
 * apart by their class.
 */
abstract class BaseResultItem
