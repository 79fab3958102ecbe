/*
 * Holds timed cues and answers which ones are active at a given time. The constructor flattens
 * each cue's start and end into paired slots and also makes a sorted copy. The sorted copy drives
 * the event queries, and getCues scans the pairs, merging default-placed cues into one.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Cues with start and end times, looked up by time.
 */
public final class CueTimeline implements CueSource {

  /**
   * The cues in the timeline.
   */
  public final List<TimedTextCue> cues;
  /**
   * The number of cues.
   */
  public final int cueCount;
  /**
   * The start and end times of the cues.
   */
  public final long[] startEndTimes;
  /**
   * The sorted start and end times of the cues.
   */
  public final long[] sortedTimes;

  public CueTimeline(ArrayList<TimedTextCue> cues) {
    this.cues = cues;
    cueCount = cues.size();
    // Slot 2i holds cue i's start and slot 2i+1 its end, so cues [0,5) and [2,8) give {0,5,2,8}.
    startEndTimes = new long[2 * cueCount];
    for (int i = 0; i < cueCount; i++) {
      TimedTextCue cue = cues.get(i);
      int arrayIndex = i * 2;
      startEndTimes[arrayIndex] = cue.startTime;
      startEndTimes[arrayIndex + 1] = cue.endTime;
    }
    // Sorted copy, e.g. {0,2,5,8}; duplicate times are kept, so every start and every end counts
    // as an event.
    sortedTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
    Arrays.sort(sortedTimes);
  }

  @Override
  public int getEventCount() {
    return sortedTimes.length;
  }

  @Override
  public long getEventTime(int eventIndex) {
    MathUtil.checkArgument(eventIndex >= 0);
    MathUtil.checkArgument(eventIndex < sortedTimes.length);
    return sortedTimes[eventIndex];
  }

  @Override
  public int getNextEventIndex(long timeUs) {
    int nextEventIndex = Version.binarySearchCeil(sortedTimes, timeUs, false, false);
    // An index past the last time becomes -1, meaning there is no later event.
    return nextEventIndex < sortedTimes.length ? nextEventIndex : -1;
  }

  @Override
  public List<TextCue> getCues(long timeUs) {
    ArrayList<TextCue> list = new ArrayList<>();
    TextCue firstNormalCue = null;
    SpannableStringBuilder firstNormalCueTextBuilder = null;
    for (int i = 0; i < cueCount; i++) {
      // Start is inclusive and end exclusive: at time 5, [0,5) is inactive and [2,8) is active.
      if (startEndTimes[2 * i] <= timeUs && timeUs < startEndTimes[2 * i + 1]) {
        TimedTextCue cue = cues.get(i);
        // Cues without line and with the default position are merged into one.
        boolean isNormalCue =
            cue.line == -3.4028235E38F && cue.position == 0.5F;
        if (isNormalCue) {
          // A lone default-placed cue is returned unchanged; merging starts only with a second
          // one.
          if (firstNormalCue == null) {
            firstNormalCue = cue;
          } else {
            CharSequence text = cue.text;
            if (firstNormalCueTextBuilder == null) {
              firstNormalCueTextBuilder = new SpannableStringBuilder();
              Objects.requireNonNull(firstNormalCue.text);
              firstNormalCueTextBuilder.append(firstNormalCue.text).append("\n");
              Objects.requireNonNull(text);
              firstNormalCueTextBuilder.append(text);
            } else {
              firstNormalCueTextBuilder.append("\n");
              Objects.requireNonNull(text);
              firstNormalCueTextBuilder.append(text);
            }
          }
        } else {
          list.add(cue);
        }
      }
    }
    // The merged cue comes from a fresh Builder carrying only the joined text, so texts A and B
    // become A, newline, B. Like a lone default-placed cue, it goes after all the other cues.
    if (firstNormalCueTextBuilder != null) {
      TimedTextCue.Builder firstNormalCueBuilder = new TimedTextCue.Builder();
      firstNormalCueBuilder.text = firstNormalCueTextBuilder;
      list.add(firstNormalCueBuilder.build());
    } else if (firstNormalCue != null) {
      list.add(firstNormalCue);
    }
    return list;
  }
}
