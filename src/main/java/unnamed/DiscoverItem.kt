package unnamed

/** A row of the discover page list: banners, a section title, a market, a DApp or a hot club. */
abstract class DiscoverItem
