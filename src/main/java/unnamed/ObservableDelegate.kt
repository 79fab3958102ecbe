/*
 * Delegate holding a value, with overridable hooks around each write. setValue captures the old
 * value, calls beforeChange, stores the new value, then calls afterChange with both values.
 */
package unnamed

abstract class ObservableDelegate<V>(var value: V) : ValueDelegate {

    open fun beforeChange(property: PropertyInfo) {

    }

    open fun afterChange(
        oldValue: V,
        newValue: V,
        property: PropertyInfo
    ) {

    }

    fun setValue(value: V, property: PropertyInfo) {
        val oldValue = this.value
        beforeChange(property)
        this.value = value
        afterChange(oldValue, value, property)
    }

    override fun getValue(thisRef: Any?, property: PropertyInfo): V {
        return value
    }
}
