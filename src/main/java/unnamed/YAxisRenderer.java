/*
 * Draws a chart's Y axis onto a Canvas: tick labels, the axis line, horizontal grid lines and
 * limit lines. Settings come from the YAxis, the drawing area from the view port handler's
 * contentRect, and matrixMapper turns axis values into pixel positions. computeAxisPositions is
 * shared by the label and grid passes and refills one reused buffer on each call. The grid and
 * limit-line passes save the canvas, clip to the content area and restore to the saved count, so
 * the clip does not carry into later drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.briberex.mimolite.widget.components.LimitLine;
import com.briberex.mimolite.widget.components.YAxis;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class YAxisRenderer extends AxisRendererBase {

    /**
     * Reused by every grid pass and reset after each line is drawn.
     */
    public final Path gridPath = new Path();
    public final RectF gridClipRect = new RectF();
    public final YAxis yAxis;
    public float[] axisPositions = new float[2];
    public final Path limitLinePath = new Path();
    public final float[] limitLinePositions = new float[2];
    public final RectF limitClipRect = new RectF();


    /**
     * The label paint gets black 10dp text only when a view port handler is given; drawYLabels
     * later sets size and color from the YAxis.
     */
    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, MatrixMapper matrixMapper) {
        super(viewPortHandler, matrixMapper, yAxis);
        new Path();
        new RectF();

        this.yAxis = yAxis;
        if (null != viewPortHandler) {
            axisLabelPaint.setColor(Color.BLACK);
            axisLabelPaint.setTextSize(ChartUtils.convertDpToPixel(10f));

            Paint mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mZeroLinePaint.setColor(Color.GRAY);
            mZeroLinePaint.setStrokeWidth(1f);
            mZeroLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * 计算坐标轴各刻度在图表中的位置
     */
    public final float[] computeAxisPositions() {
        // Reallocates only when the entry count changed; e.g. 5 entries need 10 slots.
        if (axisPositions.length != yAxis.entryCount * 2) {
            axisPositions = new float[yAxis.entryCount * 2];
        }
        final float[] positions = axisPositions;
        // Only the odd slots receive entry values; the even slots keep earlier contents, and their
        // mapped results are never read by the draw methods.
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = yAxis.entries[i / 2];
        }
        // Maps in place, so the returned array is this renderer's buffer and is overwritten by the
        // next call.
        matrixMapper.mapPoints(positions);
        return positions;
    }

    public final void drawYLabels(Canvas canvas) {

        if (!yAxis.enabled || !yAxis.drawLabels) {
            return;
        }
        float[] positions = computeAxisPositions();
        Paint mAxisLabelPaint = axisLabelPaint;
        mAxisLabelPaint.setTypeface(null);
        mAxisLabelPaint.setTextSize(yAxis.textSize);
        mAxisLabelPaint.setColor(yAxis.textColor);

        float xOffset = yAxis.xOffset;
        // Shifts each baseline down by the height of "A" divided by 2.5, plus the axis yOffset;
        // e.g. height 10 and yOffset 0 give 4 pixels.
        final float yOffset = ChartUtils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + yAxis.yOffset;
        YAxis.AxisDependency dependency = yAxis.axisDependency;
        YAxis.YAxisLabelPosition labelPosition = yAxis.labelPosition;
        float xPos = 0f;
        // For a left axis, outside labels end xOffset left of the content edge (left 40 and
        // xOffset 5 put the right-aligned text end at 35), and inside labels start xOffset inside
        // it; the right axis mirrors this.
        if (dependency == YAxis.AxisDependency.LEFT) {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.left - xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.left + xOffset;
            }
        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.right + xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.right - xOffset;
            }
        }

        // These flags drop the first or last entry; e.g. 5 entries with both flags off draw
        // indices 1 to 3.
        int from = yAxis.drawBottomYLabelEntry ? 0 : 1;
        int to = yAxis.drawTopYLabelEntry ? yAxis.entryCount : yAxis.entryCount - 1;
        for (int i = from; i < to; i++) {
            String text;
            // An index beyond the entries array draws an empty string.
            if (i >= 0 && i < yAxis.entries.length) {
                // The value formatter is rebuilt when it is missing or set to other decimals; the
                // label text itself comes from DecimalUtil using yAxis.decimals.
                if (yAxis.valueFormatter == null || yAxis.valueFormatter.decimals != yAxis.decimals) {
                    yAxis.valueFormatter = new NumberFormatter(yAxis.decimals);
                }
                text = DecimalUtil.format(yAxis.decimals, BigDecimal.valueOf(yAxis.entries[i]));
            } else {
                text = "";
            }
            final float yPos = positions[i * 2 + 1] + yOffset;
            canvas.drawText(text, xPos, yPos, mAxisLabelPaint);
        }
    }

    public final void drawYAxisLine(Canvas canvas) {
        if (!yAxis.enabled || !yAxis.drawAxisLine) {
            return;
        }
        Paint mAxisLinePaint = axisLinePaint;
        mAxisLinePaint.setColor(yAxis.axisLineColor);
        mAxisLinePaint.setStrokeWidth(yAxis.axisLineWidth);
        // Draws a vertical line the full height of the content area, on the left edge for a left
        // axis and on the right edge otherwise.
        if (yAxis.axisDependency == YAxis.AxisDependency.LEFT) {
            canvas.drawLine(((ViewPortHandler) viewPortHandler).contentRect.left, ((ViewPortHandler) viewPortHandler).contentRect.top, ((ViewPortHandler) viewPortHandler).contentRect.left, ((ViewPortHandler) viewPortHandler).contentRect.bottom, mAxisLinePaint);
        } else {
            canvas.drawLine(((ViewPortHandler) viewPortHandler).contentRect.right, ((ViewPortHandler) viewPortHandler).contentRect.top, ((ViewPortHandler) viewPortHandler).contentRect.right, ((ViewPortHandler) viewPortHandler).contentRect.bottom, mAxisLinePaint);
        }
    }

    public final void drawGridLines(Canvas canvas) {
        if (!yAxis.enabled) {
            return;
        }
        if (yAxis.drawGridLines) {
            // The saved count lets restoreToCount undo the clip further down.
            int clipRestoreCount = canvas.save();
            gridClipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
            // A negative inset grows the clip by the line width above and below; e.g. width 2
            // extends it 2 pixels each way, so lines on the top or bottom edge are not cut.
            gridClipRect.inset(0.f, -axis.gridLineWidth);
            canvas.clipRect(gridClipRect);

            float[] positions = computeAxisPositions();

            Paint mGridPaint = gridPaint;
            mGridPaint.setColor(yAxis.gridColor);
            mGridPaint.setStrokeWidth(yAxis.gridLineWidth);
            mGridPaint.setPathEffect(null);

            Path gridLinePath = gridPath;
            gridLinePath.reset();

            // Each tick is drawn as its own path and the path is then reset, so the lines are
            // never joined.
            for (int i = 0; i < positions.length; i += 2) {
                gridLinePath.moveTo(((ViewPortHandler) viewPortHandler).contentRect.left, positions[i + 1]);
                gridLinePath.lineTo(((ViewPortHandler) viewPortHandler).contentRect.right, positions[i + 1]);
                canvas.drawPath(gridLinePath, mGridPaint);
                gridLinePath.reset();
            }
            canvas.restoreToCount(clipRestoreCount);
        }
    }

    /**
     * 画自定义对额外线条
     */
    public final void drawLimitLines(Canvas canvas) {

        ArrayList limitLines = yAxis.limitLines;

        // A null or empty list draws nothing and leaves the canvas untouched.
        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }

        final float[] pts = this.limitLinePositions;
        pts[0] = 0f;
        pts[1] = 0f;

        Path limitLinePath = this.limitLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = (LimitLine) limitLines.get(i);

            // Disabled lines are skipped before any save, so no clip state is pushed for them.
            if (!l.enabled) {
                continue;
            }

            int clipRestoreCount = canvas.save();
            limitClipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
            limitClipRect.inset(0.f, -0.f);
            canvas.clipRect(limitClipRect);

            Paint limitLinePaint = this.limitLinePaint;
            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(0);
            limitLinePaint.setStrokeWidth(0f);
            limitLinePaint.setPathEffect(null);

            // Each enabled line maps the point with y 0 and draws a horizontal line across the
            // content area at the resulting pixel height.
            pts[1] = 0f;
            matrixMapper.mapPoints(pts);

            limitLinePath.moveTo(((ViewPortHandler) viewPortHandler).contentRect.left, pts[1]);
            limitLinePath.lineTo(((ViewPortHandler) viewPortHandler).contentRect.right, pts[1]);

            canvas.drawPath(limitLinePath, limitLinePaint);
            limitLinePath.reset();

            // Restoring after each line drops that line's clip before the next one.
            canvas.restoreToCount(clipRestoreCount);
        }
    }
}
