package unnamed

/**
 * A property delegate that reads its value for a property (ObservableDelegate).
 */
interface ValueDelegate {
    fun getValue(thisRef: Any?, property: PropertyInfo): Any?
}
