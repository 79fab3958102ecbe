/*
 * Base for ZXing one-dimensional RSS-style readers: it allocates reusable counter and
 * rounding-error buffers once in the constructor and exposes them for reuse. Its static helpers
 * test a four-element run-length sample for finder-pattern proportions, match a sample against a
 * table of finder patterns, and nudge counts up or down by rounding error.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractRssReader extends OneDReader {

  private static final float MAX_AVG_VARIANCE = 0.2f;

  public final int[] decodeFinderCounters;
  public final int[] dataCharacterCounters;
  public final float[] oddRoundingErrors;
  public final float[] evenRoundingErrors;
  public final int[] oddCounts;
  public final int[] evenCounts;

  public AbstractRssReader() {
    decodeFinderCounters = new int[4];
    dataCharacterCounters = new int[8];
    oddRoundingErrors = new float[4];
    evenRoundingErrors = new float[4];
    oddCounts = new int[dataCharacterCounters.length / 2];
    evenCounts = new int[dataCharacterCounters.length / 2];
  }

  /**
   * Adds one to the entry whose error is largest, and ties keep the lowest index; e.g. errors
   * {0.1, 0.4, 0.4, -0.2} bump index 1. Only the first array.length errors are examined.
   */
  public static void increment(float[] errors, int[] array) {
    int index = 0;
    float biggestError = errors[0];
    for (int i = 1; i < array.length; i++) {
      if (errors[i] > biggestError) {
        biggestError = errors[i];
        index = i;
      }
    }
    array[index]++;
  }

  /**
   * Mirror of increment: subtracts one from the entry with the smallest error, so the same errors
   * pick index 3.
   */
  public static void decrement(float[] errors, int[] array) {
    int index = 0;
    float biggestError = errors[0];
    for (int i = 1; i < array.length; i++) {
      if (errors[i] < biggestError) {
        biggestError = errors[i];
        index = i;
      }
    }
    array[index]--;
  }

  public static boolean isFinderPattern(int[] counters) {
    int firstTwoSum = counters[0] + counters[1];
    int sum = firstTwoSum + counters[2] + counters[3];
    float ratio = firstTwoSum / (float) sum;
    // The first two counts must make up between 9.5/12 (about 0.79) and 12.5/14 (about 0.89) of
    // the total; e.g. {5, 6, 1, 1} gives 11/13 ≈ 0.85 and, since 6 < 10 × 1, passes. A zero total
    // yields NaN and fails.
    if (ratio >= 9.5f / 12.0f && ratio <= 12.5f / 14.0f) {
      int minCounter = Integer.MAX_VALUE;
      int maxCounter = Integer.MIN_VALUE;
      for (int counter : counters) {
        if (counter > maxCounter) {
          maxCounter = counter;
        }
        if (counter < minCounter) {
          minCounter = counter;
        }
      }
      return maxCounter < 10 * minCounter;
    }
    return false;
  }

  public static int parseFinderValue(int[] counters, int[][] finderPatterns)
      throws NotFoundException {
    // Returns the first pattern whose average variance falls below MAX_AVG_VARIANCE, with 0.45 as
    // the per-element limit, rather than the best match.
    for (int value = 0; value < finderPatterns.length; value++) {
      if (OneDReader.patternMatchVariance(counters, finderPatterns[value], 0.45f)
          < MAX_AVG_VARIANCE) {
        return value;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

}
