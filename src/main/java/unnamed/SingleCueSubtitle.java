/*
 * A subtitle with a single event time, 0: from time 0 on it shows its one cue, or none for EMPTY,
 * and before 0 it shows nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingleCueSubtitle implements Subtitle {
    public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();
    public final List<Cue> cues;

    public SingleCueSubtitle(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    public SingleCueSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int i) {
        // Only index 0 exists; any other index fails the check.
        MathUtil.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        // Before 0 the next event is index 0; from 0 on there is none, shown as -1.
        return j < 0 ? 0 : -1;
    }

    @Override
    public final List<Cue> getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }
}
