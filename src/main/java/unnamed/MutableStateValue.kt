package unnamed

interface MutableStateValue<T> : StateValue<T>, MutableSharedValue<T> {
    /**
     * Narrows value to a writable property.
     */
    override var value: T
}
