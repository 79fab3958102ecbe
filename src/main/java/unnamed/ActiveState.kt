/*
 * State marker with one shared ACTIVE instance whose text form is Active.
 */
package unnamed

class ActiveState: StateMarker {
    companion object {
        val ACTIVE: ActiveState = ActiveState()
    }
    override fun toString(): String {
        return "Active"
    }
}
