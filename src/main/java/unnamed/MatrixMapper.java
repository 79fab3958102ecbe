package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Maps points and paths between value coordinates and pixel coordinates.
 */
public final class MatrixMapper {

    public final Matrix inputMatrix = new Matrix();

    public final Matrix outputMatrix = new Matrix();

    public float[] scale = new float[1];

    public final Matrix inverseMatrix = new Matrix();

    public final ViewPortHandler chart;

    public final float[] pointBuffer = new float[2];

    public final Matrix tempMatrix = new Matrix();

    public MatrixMapper(ViewPortHandler chart) {
        new Matrix();
        this.chart = chart;
    }

    /**
     * Writes through the shared pointBuffer, so concurrent calls would overwrite each other's
     * coordinates. Despite the name, this maps pixels back to values.
     */
    public final void mapPoint(float x, float y, Point result) {
        float[] ptArray = pointBuffer;
        ptArray[0] = x;
        ptArray[1] = y;
        unmapPoints(ptArray);
        result.x = ptArray[0];
        result.y = ptArray[1];
    }

    /**
     * Applies the same order as mapPoints: input, then touch, then output. Matrix products do not
     * commute, so this order must stay in step with mapPoints.
     */
    public final void transformPath(Path p) {
        p.transform(inputMatrix);
        p.transform(this.chart.touchMatrix);
        p.transform(outputMatrix);
    }

    /**
     * Maps the specified pixel coordinates back to value coordinates.
     */
    public final void unmapPoints(float[] pts) {
        // Undoes mapPoints in reverse order: output, then touch, then input. One scratch matrix is
        // reused for all three inverses.
        Matrix tmpMatrix = inverseMatrix;
        tmpMatrix.reset();
        outputMatrix.invert(tmpMatrix);
        tmpMatrix.mapPoints(pts);
        this.chart.touchMatrix.invert(tmpMatrix);
        tmpMatrix.mapPoints(pts);
        inputMatrix.invert(tmpMatrix);
        tmpMatrix.mapPoints(pts);
    }

    /**
     * Maps the specified point coordinates to view coordinates.
     */
    public final void mapPoints(float[] pts) {
        inputMatrix.mapPoints(pts);
        this.chart.touchMatrix.mapPoints(pts);
        outputMatrix.mapPoints(pts);
    }

    /**
     * Resets the output matrix to a translation onto the content area.
     */
    public final void updateOutputMatrix() {
        Matrix mat = this.outputMatrix;
        mat.reset();

        // Offset by the content rect's left edge and bottom edge
        ViewPortHandler vph = this.chart;
        RectF contentRect = vph.contentRect;
        float left = contentRect.left;
        // Only the bottom edge counts: chartHeight - (chartHeight - bottom) is contentRect.bottom.
        // For example, height 500 and bottom 480 give an offset of 20 and a y translation of 480.
        float offsetBottom = vph.chartHeight - contentRect.bottom;
        mat.postTranslate(left, vph.chartHeight - offsetBottom);
    }

    /**
     * Sets up the value-to-pixel scaling for the given minimums and ranges.
     */
    public final void updateInputMatrix(float minDem, float demRange, float heightRange, float minHeight) {
        // Compute the view matrix scale values
        ViewPortHandler vph = this.chart;
        float scaleX = (vph.contentRect.width() / demRange);
        float scaleY = (vph.contentRect.height() / heightRange);
        // A zero range divides to infinity, which is replaced by 0 so every value collapses onto
        // the origin. For example, width 300 with demRange 0 gives a scale of 0.
        if (Float.isInfinite(scaleX)) scaleX = 0f;
        if (Float.isInfinite(scaleY)) scaleY = 0f;

        // Set the mapping between raw and view coordinates
        Matrix mat = this.inputMatrix;
        mat.reset();
        // Translate before scaling, so x maps to (x - minDem) * scaleX. For example, minDem 10,
        // demRange 40 and width 200 give a scale of 5, so x = 30 maps to 100.
        mat.postTranslate(-minDem, -minHeight);
        mat.postScale(scaleX, -scaleY); // Remap the Y axis to conform to the UI Y axis
    }
}
