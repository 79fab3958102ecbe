package unnamed

/**
 * The property a delegate is asked about (ObservableDelegate passes it on to its change hooks).
 */
interface PropertyInfo
