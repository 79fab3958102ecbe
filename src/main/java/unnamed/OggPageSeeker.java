/*
 * Finds byte positions in an Ogg stream for the extractor, driven by a state field that repeated
 * readSize calls advance: each call either returns a position the caller should move the input to,
 * or a negative value once there is nothing more to fetch. State 0 measures the stream by scanning
 * to the last page and taking its granule as totalGranules. seek sets state 2, a bisection over
 * byte positions toward the target granule, which gives way to state 3, a page-by-page skip, and
 * state 4 means nothing is pending. OggSeekMap turns times into estimated positions from the
 * sample rate and totalGranules.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * An {@link StreamSource} implementation for seeking within an Ogg stream.
 */
public final class OggPageSeeker implements StreamSource {
    /**
     * Once the bisection window is narrower than this many bytes, bisection ends and page-by-page
     * skipping takes over.
     */
    private static final int MATCH_BYTE_RANGE = 100000;
    /**
     * A page whose granule is less than this far before the target ends bisection at once.
     */
    private static final int MATCH_RANGE = 72000;
    public final long dataEnd;
    public final long dataStart;
    public long targetGranule;
    /**
     * Granule position of the last page; while it is 0, getCursor offers no seek map.
     */
    public long totalGranules;
    public final OggPageHeader pageHeader = new OggPageHeader();
    public final StreamInfo streamInfo;
    /**
     * Takes values 0 to 4; any other value makes readSize throw IllegalStateException.
     */
    public int state;
    /**
     * Input position when measurement began; readSize returns it at the end so the caller goes
     * back there.
     */
    public long startPosition;
    /**
     * lowPosition, highPosition and their granules bound the bisection window, reset by seek to
     * the whole data range.
     */
    public long lowPosition;
    public long highPosition;
    public long lowGranule;
    public long highGranule;

    public OggPageSeeker(StreamInfo streamInfo, long dataStart, long dataEnd, long length, long granules, boolean granulesKnown) {
        MathUtil.checkArgument(dataStart >= 0 && dataEnd > dataStart);
        this.streamInfo = streamInfo;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        // When the length equals the data span or the granule count is already known, measurement
        // is skipped and the seeker starts idle in state 4.
        if (length == dataEnd - dataStart || granulesKnown) {
            this.totalGranules = granules;
            this.state = 4;
        } else {
            this.state = 0;
        }
    }

    @Override
    public final long readSize(ExtractorInput extractorInput) throws IOException, InterruptedException {
        int state = this.state;
        long dataEnd = this.dataEnd;
        OggPageHeader oggPageHeader = this.pageHeader;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            throw new IllegalStateException();
                        }
                        return -1L;
                    }
                } else {
                    long low = this.lowPosition;
                    long high = this.highPosition;
                    long next;
                    if (low != high) {
                        // The caller has moved the input to the probe position this method
                        // returned last time.
                        long position = extractorInput.position;
                        if (!findPageStart(extractorInput, high)) {
                            next = this.lowPosition;
                            // With no page between the probe and highPosition the search retries
                            // from lowPosition; already being at lowPosition means the window
                            // holds no page at all.
                            if (next == position) {
                                throw new IOException("No ogg page can be found.");
                            }
                        } else {
                            oggPageHeader.populate(extractorInput, false);
                            // populate is called with false and the peek position is reset to 0,
                            // leaving the input at the start of the page.
                            extractorInput.peekBufferPosition = 0;
                            long granule = oggPageHeader.granulePosition;
                            long granuleDistance = this.targetGranule - granule;
                            int pageSize = oggPageHeader.headerSize + oggPageHeader.bodySize;
                            // A target before this page makes its start the new upper bound; a
                            // target 72000 or more granules after it moves the lower bound past
                            // the page.
                            if (0 > granuleDistance || granuleDistance >= MATCH_RANGE) {
                                if (granuleDistance < 0) {
                                    this.highPosition = position;
                                    this.highGranule = granule;
                                } else {
                                    this.lowPosition = extractorInput.position + pageSize;
                                    this.lowGranule = granule;
                                }
                                long newHigh = this.highPosition;
                                next = this.lowPosition;
                                long range = newHigh - next;
                                // A small window makes low equal high, so the next call gets -1
                                // and moves on to skipping.
                                if (range < MATCH_BYTE_RANGE) {
                                    this.highPosition = next;
                                } else {
                                    // Interpolates by granule distance, backing off one page, or
                                    // two when the target lies before this page. Example: input at
                                    // 300000, page 4000 bytes, range 1000000, granule span
                                    // 1000000, distance 200000 gives 300000 - 4000 + 200000 =
                                    // 496000, then clamped to [low, high - 1].
                                    long pageOffset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
                                    next = ObjectsUtil.clamp(extractorInput.position - pageOffset + range * granuleDistance / (this.highGranule - this.lowGranule), next, newHigh - 1);
                                }
                            } else {
                                next = -1;
                            }
                        }
                    } else {
                        next = -1;
                    }
                    // A position asks the caller to move there and call again; -1 falls through to
                    // page-by-page skipping within this same call.
                    if (next != -1) {
                        return next;
                    }
                    this.state = 3;
                }
                // Skip forward page by page up to the target granule
                oggPageHeader.populate(extractorInput, false);
                while (oggPageHeader.granulePosition <= this.targetGranule) {
                    extractorInput.skipFully(oggPageHeader.headerSize + oggPageHeader.bodySize);
                    this.lowPosition = extractorInput.position;
                    this.lowGranule = oggPageHeader.granulePosition;
                    oggPageHeader.populate(extractorInput, false);
                }
                // Leaves the input at the start of the first page past the target.
                extractorInput.peekBufferPosition = 0;
                this.state = 4;
                // Offsetting by 2 maps even granule 0 to -2, keeping it apart from the -1 returned
                // in state 4.
                return -(this.lowGranule + 2);
            }
        } else {
            // Remembers where measurement began so the final return sends the caller back here.
            long position = this.startPosition = extractorInput.position;
            this.state = 1;
            // If dataEnd - 65307 is ahead of the input, the caller is first asked to move there;
            // otherwise the scan starts here in this call.
            long lastPageSearchPosition = dataEnd - 65307;
            if (lastPageSearchPosition > position) {
                return lastPageSearchPosition;
            }
        }
        if (!findPageStart(extractorInput, dataEnd)) {
            throw new EOFException();
        }
        // Clears the header so flags or a granule left from earlier use cannot end the loop early
        // or become the count.
        this.pageHeader.headerType = 0;
        this.pageHeader.granulePosition = 0L;
        this.pageHeader.pageSegmentCount = 0;
        this.pageHeader.headerSize = 0;
        this.pageHeader.bodySize = 0;
        // Reads pages until one carries the end-of-stream flag, bit 0x04 of the header type, or
        // dataEnd is reached; the last page read gives the granule count.
        while ((this.pageHeader.headerType & 4) != 4 && extractorInput.position < dataEnd) {
            this.pageHeader.populate(extractorInput, false);
            extractorInput.skipFully(this.pageHeader.headerSize + this.pageHeader.bodySize);
        }
        this.totalGranules = this.pageHeader.granulePosition;
        this.state = 4;
        return this.startPosition;
    }

    @Override
    public final SeekMap getCursor() {
        // A count of 0, whether from an empty stream or one not yet measured, means no seek map.
        if (this.totalGranules != 0) {
            return new OggSeekMap();
        }
        return null;
    }

    @Override
    public final void seek(long j) {
        // Clamps the target into 0..totalGranules-1 and resets the window to the whole data range;
        // state 2 makes the next readSize start bisection.
        this.targetGranule = ObjectsUtil.clamp(j, 0L, this.totalGranules - 1);
        this.state = 2;
        this.lowPosition = this.dataStart;
        this.highPosition = this.dataEnd;
        this.lowGranule = 0L;
        this.highGranule = this.totalGranules;
    }

    // Advances the input to the next "OggS" capture pattern found before the given limit
    public final boolean findPageStart(ExtractorInput extractorInput, long limit) throws IOException, InterruptedException {
        // Looks up to 3 bytes past limit so a pattern starting just before it still matches, but
        // never past dataEnd.
        long min = Math.min(limit + 3, this.dataEnd);
        int length = 2048;
        byte[] bArr = new byte[2048];
        while (true) {
            long position = extractorInput.position;
            int index = 0;
            if (length + position > min) {
                length = (int) (min - position);
                // Fewer than 4 bytes cannot hold the 4-byte pattern.
                if (length < 4) {
                    return false;
                }
            }
            extractorInput.peekFully(0, bArr, length, false);
            int end;
            while (true) {
                end = length - 3;
                if (index >= end) {
                    break;
                }
                if (bArr[index] == 79 && bArr[index + 1] == 103 && bArr[index + 2] == 103 && bArr[index + 3] == 83) {
                    extractorInput.skipFully(index);
                    return true;
                }
                index++;
            }
            // Advances by length - 3 so the last 3 bytes are read again in the next block,
            // catching a pattern split across blocks; a 2048-byte block moves 2045.
            extractorInput.skipFully(end);
        }
    }

    public final class OggSeekMap implements SeekMap {
        @Override
        public final boolean isSeekable() {
            return true;
        }

        @Override
        public final SeekPoints getSeekPoints(long timeUs) {
            // Treats granules as samples: 48000 Hz at 2000000 us gives granule 96000.
            long granule = (OggPageSeeker.this.streamInfo.sampleRate * timeUs) / 1000000L;
            OggPageSeeker oggPageSeeker = OggPageSeeker.this;
            // Assumes a constant bitrate: 10000000 data bytes with granule 96000 of 960000 gives
            // dataStart + 1000000.
            long position = (((oggPageSeeker.dataEnd - oggPageSeeker.dataStart) * granule) / oggPageSeeker.totalGranules) + OggPageSeeker.this.dataStart;
            OggPageSeeker oggPageSeeker2 = OggPageSeeker.this;
            // Steps back 30000 bytes so the input starts before the target, then clamps into the
            // data range.
            SeekPoint seekPoint = new SeekPoint(timeUs, ObjectsUtil.clamp(position - 30000, oggPageSeeker2.dataStart, oggPageSeeker2.dataEnd - 1));
            return new SeekPoints(seekPoint, seekPoint);
        }

        @Override
        public final long getDurationUs() {
            OggPageSeeker oggPageSeeker = OggPageSeeker.this;
            // 960000 granules at 48000 Hz give 20000000 us.
            return (oggPageSeeker.totalGranules * 1000000L) / oggPageSeeker.streamInfo.sampleRate;
        }
    }
}
