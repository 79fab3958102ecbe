/*
 * Contract for message items: recall eligibility, a type handle, and resetting.
 */
package unnamed

interface TypedMessageItem : ReflectClassSource {
    fun isRecallable(): Boolean
    fun getType(): ChildJobHandle
    fun reset()
}
