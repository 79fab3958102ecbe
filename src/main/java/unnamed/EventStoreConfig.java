/*
 * Immutable set of five event store limits with value-based equality and hashing, comparable with
 * any EventStoreConfigBase through its getters.
 */
package unnamed;

public final class EventStoreConfig extends EventStoreConfigBase {
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Argument order is storage size in bytes, load batch size, critical-section timeout in
     * milliseconds, clean-up age, and maximum blob bytes per row; swapping two ints or the two
     * longs still compiles but mixes up the limits.
     */
    public EventStoreConfig(long j, int i, int i2, long j2, int i3) {
        this.maxStorageSizeInBytes = j;
        this.loadBatchSize = i;
        this.criticalSectionEnterTimeoutMs = i2;
        this.eventCleanUpAge = j2;
        this.maxBlobByteSizePerRow = i3;
    }

    @Override // unnamed.EventStoreConfigBase
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override // unnamed.EventStoreConfigBase
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override // unnamed.EventStoreConfigBase
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override // unnamed.EventStoreConfigBase
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override // unnamed.EventStoreConfigBase
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final String toString() {
        long j = this.maxStorageSizeInBytes;
        int i = this.loadBatchSize;
        int i2 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        int i3 = this.maxBlobByteSizePerRow;
        StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(j);
        sb.append(", loadBatchSize=");
        sb.append(i);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(i2);
        sb.append(", eventCleanUpAge=");
        sb.append(j2);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(i3);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any EventStoreConfigBase with the same five getter values compares equal, so equality
        // does not depend on the concrete class.
        if (obj instanceof EventStoreConfigBase) {
            EventStoreConfigBase eventStoreConfigBase = (EventStoreConfigBase) obj;
            if (this.maxStorageSizeInBytes != eventStoreConfigBase.getMaxStorageSizeInBytes() || this.loadBatchSize != eventStoreConfigBase.getLoadBatchSize() || this.criticalSectionEnterTimeoutMs != eventStoreConfigBase.getCriticalSectionEnterTimeoutMs() || this.eventCleanUpAge != eventStoreConfigBase.getEventCleanUpAge() || this.maxBlobByteSizePerRow != eventStoreConfigBase.getMaxBlobByteSizePerRow()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Starting from 1000003, each field in turn is XORed in and the result multiplied by
        // 1000003, with the last field XORed in and no final multiply. Each long is first reduced
        // to an int by XORing its high and low halves, so 0x100000002 becomes 3. Equal configs
        // therefore hash equally, matching equals.
        return ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }
}
