package unnamed;

import com.google.zxing.Reader;
import com.google.zxing.common.BitArray;
import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Encapsulates functionality and implementation that is common to all families
 * of one-dimensional barcodes.
 */
public abstract class OneDReader implements Reader {

    /**
     * Attempts to decode a one-dimensional barcode from a single row of the image.
     *
     * @param rowNumber       row number from the top
     * @param row             the pixel data of the row
     * @param hints           Any hints that were requested
     */

    public abstract Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    /**
     * Determines how closely a set of observed counts of runs of black/white values matches a given
     * target pattern. This is reported as the ratio of the total variance from the expected pattern
     * proportions across all pattern elements, to the length of the pattern.
     *
     * @param counters observed counters
     * @param pattern expected pattern
     * @param maxIndividualVariance The most any counter can differ before we give up
     * @return ratio of total variance between counters and pattern compared to total pattern size;
     *         0 means no variance (perfect match), higher values mean more variance
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        // The pattern must have at least as many entries as counters; extra pattern entries are
        // ignored.
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            // If we don't even have one pixel per unit of bar width, assume this is too small
            // to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }
        // With counters {3,4,2} and pattern {1,2,1}, total is 9, the unit is 2.25 and the scaled
        // pattern is 2.25, 4.5, 2.25.
        float unitBarWidth = (float) total / patternLength;
        // The per-element limit is given in pattern units, so it is scaled to pixels here.
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the pixel total gives 1.5 / 9 ≈ 0.167 in the example above, and exactly 0
        // for {2,4,2}.
        return totalVariance / total;
    }


    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        return doDecode(image, hints);
    }

    @Override
    public void reset() {
        // do nothing
    }


    /**
     * Records the size of successive runs of white and black pixels in a row, starting at a given point.
     * The values are recorded in the given array, and the number of runs recorded is equal to the size
     * of the array. If the row starts on a white pixel at the given start point, then the first count
     * recorded is the run of white pixels starting from that point; likewise it is the count of a run
     * of black pixels if the row begins on a black pixels at that point.
     *
     * @param start offset into row to start at
     * @param row row to count from
     * @param counters array into which to record counts
     * @throws NotFoundException if counters cannot be filled entirely from row before running out
     *  of pixels
     */
    public static void recordPattern(int start, BitArray row, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        // The counters are zeroed first so counts from a previous call can't leak into this one.
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        // isWhite holds the negation of the current run's pixel value, so a pixel unequal to it
        // extends the run.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                counterPosition++;
                // Stops one pixel past the last run, leaving i on the first pixel of the following
                // run.
                if (counterPosition == numCounters) {
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        // If we read fully the last section of pixels and filled up our counters -- or filled
        // the last counter but ran off the side of the image, OK. Otherwise, a problem.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Moves left from {@code start} past as many color transitions as there are counters,
     * then records the pattern from there.
     *
     * @param start  position to start the backward search at
     * @param row    row being scanned
     * @param counters array into which to record counts
     * @throws NotFoundException if not enough transitions are found
     */
    public static void recordPatternInReverse(int start, BitArray row, int[] counters) throws NotFoundException {
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        // Loops until counters.length + 1 transitions are passed, which leaves start one pixel
        // left of the first run.
        while (start > 0 && numTransitionsLeft >= 0) {
            if (row.get((start -= 1)) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        // Reaching column 0 before enough transitions fails.
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // start + 1 is the first pixel of the leftmost run.
        recordPattern(start + 1, row, counters);
    }

    /**
     * Scans rows from the middle outward, alternately above and below the middle, farther out
     * each time. The step between rows grows with the image height but is at least 1; more rows
     * are tried when trying harder.
     */
    private Result doDecode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException {
        int width = image.getWidth();
        int height = image.getHeight();
        BitArray row = new BitArray(width);

        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        int middle = height / 2;
        // For a height of 480, the step is 15 rows normally and 1 row when trying harder. Heights
        // under 32 still step by 1.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        if (tryHarder) {
            maxLines = height;
        } else {
            // Normally scans 15 rows: the middle row and about 7 on each side.
            maxLines = 15;
        }

        for (int x = 0; x < maxLines; x++) {

            // Scanning from the middle out. Determine which row we're looking at next:
            int rowStepsAboveOrBelow = (x + 1) / 2;
            boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
            int rowNumber = middle + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);
            // The first row outside the image ends the whole scan.
            if (rowNumber < 0 || rowNumber >= height) {
                // Oops, if we run off the top or bottom, stop
                break;
            }

            // Load this row:
            try {
                // The same BitArray is reused for each row, so the reversal below never carries into
                // the next row.
                row = image.getBlackRow(rowNumber, row);
            } catch (NotFoundException ignored) {
                // A row that can't be loaded is skipped, not treated as failure.
                continue;
            }

            // While we have the image data in a BitArray object, OK it to try decoding an
            // inverted image:
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) { // trying again?
                    row.reverse(); // reverse the row and continue
                    // This means we will only ever draw result points *once* in the life of this method
                    // since we want to avoid drawing the wrong points after flipping the row, and,
                    // don't want to clutter with noise from every single row scan -- just the scans
                    // that start on the center line.
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        // Copied so the caller's map is not modified. The callback hint stays
                        // removed for every later row as well.
                        Map<DecodeHintType,Object> newHints = new EnumMap<>(DecodeHintType.class);
                        newHints.putAll(hints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = newHints;
                    }
                }
                try {
                    // Look for a barcode
                    Result result = decodeRow(rowNumber, row, hints);
                    // We found our barcode
                    if (attempt == 1) {
                        // But it was upside down, so note that
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        // And remember to flip the result points horizontally.
                        ResultPoint[] points = result.getResultPoints();
                        if (points != null) {
                            // Mirrors x across the row: with width 100, x = 10 becomes 89. Only
                            // the first two points are flipped.
                            points[0] = new ResultPoint(width - points[0].getX() - 1, points[0].getY());
                            points[1] = new ResultPoint(width - points[1].getX() - 1, points[1].getY());
                        }
                    }
                    return result;
                } catch (ReaderException re) {
                    // continue -- just couldn't decode this row
                }
            }
        }

        // Reached only when no scanned row decoded in either direction.
        throw NotFoundException.getNotFoundInstance();
    }

}
