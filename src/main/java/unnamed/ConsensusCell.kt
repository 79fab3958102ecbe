/*
 * Holds one value that is decided once and then kept. process reads the stored decision; while it
 * is still the UNDECIDED sentinel, it asks proposeValue for a candidate and passes it to
 * tryDecide. It then hands both the input and the decision to onDecided. Only the first
 * compare-and-set from UNDECIDED succeeds. Later and losing callers get the stored decision back.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class ConsensusCell<T> : Ranked() {
    private companion object {
        @JvmStatic
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater<ConsensusCell<*>, Any>(
            ConsensusCell::class.java,
            Any::class.java,
            "_consensus"
        )
    }

    @Volatile
    private var _consensus: Any? = DeviceIdentity.UNDECIDED

    public abstract fun proposeValue(value: T): Any?
    public abstract fun onDecided(value: T, decision: Any?)

    public val isDecided: Boolean get() = _consensus !== DeviceIdentity.UNDECIDED

    public fun getDecision(): Any? {
        return _consensus
    }

    final override fun process(value: Any?): Any? {
        var decision = _consensus
        if (decision === DeviceIdentity.UNDECIDED)
            // proposeValue can still run on several threads at once. Only one proposal is stored,
            // and losers get the winner's decision from tryDecide.
            decision = tryDecide(proposeValue(value as T))
        onDecided(value as T, decision)
        return decision
    }

    final override fun getRankable(): ConsensusCell<*> {
        return this
    }

    public open fun getOrder(): Long {
        return 0L
    }

    /**
     * First a plain read skips the CAS once a decision exists. If the CAS fails, another thread
     * won, so that thread's value is read back and returned.
     */
    public fun tryDecide(decision: Any?): Any? {
        if (_consensus !== DeviceIdentity.UNDECIDED)
            return _consensus
        return if (consensusUpdater.compareAndSet(this, DeviceIdentity.UNDECIDED, decision))
            decision
        else
            _consensus
    }
}
