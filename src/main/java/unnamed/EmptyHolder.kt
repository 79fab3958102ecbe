package unnamed

// Holds no state; both constructors do nothing
class EmptyHolder {
    constructor()

    /**
     * The Int argument is discarded, not stored.
     */
    constructor(value: Int)
}
