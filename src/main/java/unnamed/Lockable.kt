package unnamed

/** Something that can be locked and unlocked (what [LockWrapper] implements over a java.util.concurrent Lock). */
interface Lockable {
    fun lock()
    fun unlock()
}
