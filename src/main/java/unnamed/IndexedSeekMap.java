/*
 * Seek map over an index of sample times and byte offsets that maps a time in microseconds to one
 * or two indexed positions.
 */
package unnamed;

public final class IndexedSeekMap implements SeekMap {
    public final IndexSeekTable owner;
    public final long timeOffsetUs;

    public IndexedSeekMap(IndexSeekTable indexSeekTable, long j) {
        this.owner = indexSeekTable;
        this.timeOffsetUs = j;
    }

    @Override // unnamed.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMap
    public final long getDurationUs() {
        return this.owner.getDurationUs();
    }

    @Override // unnamed.SeekMap
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        SeekPoint seekPoint2;
        IndexSeekTable indexSeekTable = this.owner;
        // The time is converted to the table's time scale and clamped before the search; with a
        // scale of 90000, 2,000,000 us becomes 180000. A search result of -1 maps to time 0 at
        // offset 0.
        long j2 = (indexSeekTable.timeScale * j) / 1000000;
        int binarySearch = ObjectsUtil.binarySearch(indexSeekTable.index.times, ObjectsUtil.clamp(j2, 0L, indexSeekTable.entryCount - 1), false);
        long j3 = 0;
        long j4 = binarySearch == -1 ? 0 : this.owner.index.times[binarySearch];
        long[] offsets = this.owner.index.offsets;
        if (binarySearch != -1) {
            j3 = offsets[binarySearch];
        }
        SeekPoint seekPoint3 = new SeekPoint((j4 * 1000000) / this.owner.timeScale, j3 + this.timeOffsetUs);
        // The same point is returned twice when it matches the requested time exactly or is the
        // last entry; otherwise the next entry becomes the second point.
        if (seekPoint3.timeUs == j || binarySearch == this.owner.index.times.length - 1) {
            seekPoint2 = seekPoint3;
        } else {
            int i = binarySearch + 1;
            seekPoint2 = new SeekPoint((this.owner.index.times[i] * 1000000) / this.owner.timeScale, this.owner.index.offsets[i] + this.timeOffsetUs);
        }
        return new SeekMap.SeekPoints(seekPoint3, seekPoint2);
    }
}
