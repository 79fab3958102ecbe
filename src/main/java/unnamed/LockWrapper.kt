/*
 * Provides lock and unlock by passing them to a held Lock, which is a new ReentrantLock by
 * default; subclasses cannot override unlock.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper : Lockable {
    val lock: Lock

    constructor() : this(ReentrantLock()) {}
    constructor(lock: Lock) {
        this.lock = lock
    }

    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
