/*
 * Synchronized pool of BufferChunk objects kept in a growable availableArray. release() appends
 * returned chunks, lowers targetCount and wakes waiting threads. trim() drops available chunks
 * beyond what allocatedCount, in 65536 units, and targetCount allow.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayPool implements BufferAllocator {
    public final boolean trimOnRelease = true;
    public final int allocationSize = 65536;
    public final BufferChunk[] singleArray = new BufferChunk[1];
    public int availableCount;
    public BufferChunk[] availableArray;
    public int allocatedCount;
    public int targetCount;

    {
        this.availableArray = new BufferChunk[100];
    }

    public ByteArrayPool() {
    }

    @Override
    public final synchronized void release(BufferChunk[] chunks) {
        BufferChunk[] available = this.availableArray;
        int count = this.availableCount;
        int length = chunks.length;
        int required = count + length;
        // Grows when the array would end up full or exactly full, to the larger of double the
        // capacity and the exact need. For example, 100 slots with 90 held and 20 returned grows
        // to 200.
        if(required >= available.length) {
            required = Math.max(available.length * 2, count + length);
            this.availableArray = Arrays.copyOf(this.availableArray, required);
        }
        for(int i = 0; i < chunks.length; ++i) {
            this.availableArray[this.availableCount++] = chunks[i];
        }

        this.targetCount -= chunks.length;
        this.notifyAll();
    }

    @Override
    public final synchronized void trim() {
        int allocated = this.allocatedCount;
        int size = this.allocationSize;
        int sdkInt = ObjectsUtil.SDK_INT;
        // Rounded-up number of chunks for allocatedCount, less targetCount, may stay available.
        int keep = Math.max(0, (allocated + size - 1) / size - this.targetCount);
        int available = this.availableCount;
        if(keep >= available) {
            return;
        }
        // For example, allocatedCount 100000 rounds up to 2 chunks. With targetCount 0 and 5
        // available, slots 2 to 4 are nulled so those chunks can be collected, and 2 stay.
        Arrays.fill(this.availableArray, keep, available, null);
        this.availableCount = keep;
    }
}
