/*
 * setData and e() mark the layout stale and request a redraw. onDraw recomputes the content area,
 * then for each data set it builds the path up to the revealed count, fills under it, strokes it
 * and reports its extremes, and finally draws the highlights on top. getPixelFor maps data to
 * pixels linearly over the whole data's x and y range, and getHighlightByTouchPoint maps back the
 * other way. The touch handler and highlightValue share the highlight state in A and n.c. A tap on
 * a new point selects it, a second tap on the same point clears it, and dragging follows the
 * finger.
 */
package com.briberex.mimolite.widget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briberex.mimolite.widget.components.Description;
import com.briberex.mimolite.widget.components.Legend;
import com.briberex.mimolite.widget.components.XAxis;
import com.briberex.mimolite.widget.components.YAxis;
import com.briberex.mimolite.widget.data.Entry;
import com.briberex.mimolite.widget.data.LineDataSet;

import java.util.List;

import unnamed.ChartData;
import unnamed.ChartGestureListener;
import unnamed.ChartUtils;
import unnamed.Highlight;
import unnamed.ChartValueSelectedListener;
import unnamed.MarkerOffsetView;
import unnamed.MaxValueDrawListener;
import unnamed.MinValueDrawListener;

/**
 * A line chart: draws each data set of its {@link ChartData} inside the content area (the view less
 * its padding and label room), fills under the line, highlights the point nearest to a touch and
 * tells the listeners where the highest and lowest points are drawn. Short field names are those the
 * app's code uses.
 */
public class LineChart extends View {

    /** The data; null draws the "no data" state. */
    public ChartData b_3;
    /** Whether the content area has been computed for the current size and data. */
    public boolean z;
    /** The highlighted points, or null. */
    public Highlight[] A;
    /** The touch state. */
    public final ChartTouchListener n = new ChartTouchListener();
    /** The reveal animator. */
    public final ChartAnimator u;
    /** Pinch zoom on (kept; the chart does not zoom). */
    public boolean P2;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean drawBorders = true;
    private boolean doubleTapToZoom = true;
    private boolean drawExtras = true;
    private MarkerOffsetView marker;
    private ChartValueSelectedListener selectedListener;
    private MaxValueDrawListener maxListener;
    private MinValueDrawListener minListener;
    private ChartGestureListener gestureListener;

    /**
     * Recomputed by calculateOffsets before each drawing or mapping pass, so a change in size or
     * padding takes effect on the next call.
     */
    private final RectF content = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every data set. drawFill copies it rather than changing it.
     */
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animator is built with this view, so each animation step posts a redraw of the
        // chart.
        u = new ChartAnimator(this);
        // The line, grid and highlight paints stroke their shapes. The fill and circle paints keep
        // the default fill style.
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }

    public ChartData getData() { return b_3; }

    /** Sets the data, clears any highlight and redraws. */
    public void setData(ChartData data) {
        b_3 = data;
        z = false;
        // Both highlight fields are cleared, so a highlight made for the old data cannot be drawn
        // against the new data.
        A = null;
        n.c = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Recomputes after the data's entries changed. */
    public void e() {
        // Unlike setData, this keeps the current highlight.
        z = false;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setMarker(MarkerOffsetView marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(ChartValueSelectedListener l) { selectedListener = l; }
    public void setOnChartMaxValueDrawListener(MaxValueDrawListener l) { maxListener = l; }
    public void setOnChartMinValueDrawListener(MinValueDrawListener l) { minListener = l; }
    public void setOnChartGestureListener(ChartGestureListener l) { gestureListener = l; }

    /** Whether the highest/lowest labels and the marker are drawn. */
    public void setDrawExtras(boolean draw) {
        drawExtras = draw;
        invalidate();
    }

    public boolean isDrawExtras() { return drawExtras; }

    /** Highlights [h] (null clears) and tells the selection listener. */
    public void highlightValue(Highlight h) {
        Entry entry = null;
        // The index check guards against a highlight that points past the current data sets. The
        // entry is then looked up by the highlight's x value.
        if (h != null && b_3 != null && h.dataSetIndex < b_3.getDataSetCount()) {
            entry = b_3.getDataSetByIndex(h.dataSetIndex).getEntryForXValue(h.x);
        }
        // A highlight with no matching entry is treated like null: the state is cleared and the
        // listener is told nothing is selected.
        if (h == null || entry == null) {
            A = null;
            n.c = null;
            if (selectedListener != null) selectedListener.onNothingSelected();
        } else {
            A = new Highlight[]{h};
            n.c = h;
            if (selectedListener != null) selectedListener.onValueSelected(entry, h);
        }
        invalidate();
    }

    /** The content area in view pixels. */
    public RectF getContentRect() {
        calculateOffsets();
        return content;
    }

    private void calculateOffsets() {
        // Leaves room above and below the plot for labels. For example, a 400×300 px view with no
        // padding gets a content area of (0, room, 400, 300 − room).
        float room = ChartUtils.convertDpToPixel(24f);
        content.set(getPaddingLeft(), getPaddingTop() + room, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - room);
        z = true;
    }

    /** The pixel position of [e] in data set [set]. */
    public float[] getPixelFor(LineDataSet set, Entry e) {
        calculateOffsets();
        float xRange = b_3.getXMax() - b_3.getXMin();
        float yRange = b_3.getYMax() - b_3.getYMin();
        // Maps x linearly into the content area, and y the same way but inverted, since pixel y
        // grows downward. Example: x 0..10 over a width of 400 from left 0 places x=5 at px 200.
        // If every entry has the same x or the same y, the range is zero and the point is centred
        // on that axis.
        float px = content.left + (xRange == 0f ? content.width() / 2f : (e.getX() - b_3.getXMin()) / xRange * content.width());
        float py = content.bottom - (yRange == 0f ? content.height() / 2f : (e.getY() - b_3.getYMin()) / yRange * content.height());
        return new float[]{px, py};
    }

    /** The highlight for the point nearest to pixel x [px], or null with no data. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        // Only the first data set is searched, so the returned highlight always carries data set
        // index 0, and py is not used.
        if (b_3 == null || b_3.getDataSetCount() == 0) return null;
        LineDataSet set = b_3.getDataSetByIndex(0);
        if (set.getEntryCount() == 0) return null;
        calculateOffsets();
        float xRange = b_3.getXMax() - b_3.getXMin();
        // This is the inverse of getPixelFor's x mapping. Example: px 300 in a content area from 0
        // with width 400, over x 0..10, gives xValue 7.5. The entry is whatever the set's
        // getEntryForXValue returns for that value.
        float xValue = content.width() == 0f ? b_3.getXMin() : b_3.getXMin() + (px - content.left) / content.width() * xRange;
        Entry e = set.getEntryForXValue(xValue);
        return new Highlight(e.getX(), e.getY(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, the base View handles the touch.
        if (b_3 == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gestureListener != null) gestureListener.onChartGestureStart(event);
                Highlight tapped = getHighlightByTouchPoint(event.getX(), event.getY());
                // A second tap at the same x in the same set turns tapped into null, so
                // highlightValue clears the selection.
                if (tapped != null && n.c != null && n.c.x == tapped.x && n.c.dataSetIndex == tapped.dataSetIndex) tapped = null;
                highlightValue(tapped);
                return true;
            case MotionEvent.ACTION_MOVE:
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                // A drag re-highlights only when the x value changes, so the listener is not
                // called again for the same point. A drag never clears the selection.
                if (h != null && (n.c == null || n.c.x != h.x)) highlightValue(h);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) gestureListener.onChartGestureEnd(event);
                // Calls performClick on both up and cancel, so accessibility click handling sees
                // the gesture end.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b_3 == null || b_3.getDataSetCount() == 0) return;
        calculateOffsets();
        // The grid is drawn first, and only when both left-axis flags a and s are set, so the
        // lines lie over it.
        if (axisLeft.a && axisLeft.s) drawGrid(canvas);
        float phase = u.getPhaseX();
        for (int i = 0; i < b_3.getDataSetCount(); i++) {
            LineDataSet set = b_3.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (count == 0) continue;
            // Example: 10 entries at phase 0.35 give ceil(3.5) = 4 points. At least one point is
            // shown even at phase 0.
            int shown = Math.max(1, (int) Math.ceil(count * phase));
            buildPath(set, shown);
            // The fill is drawn before the stroke, so the line stays on top of it.
            if (set.D) drawFill(canvas, set, shown);
            // The line colour is the first element of set.a, or black when that list is empty.
            linePaint.setColor(set.a.isEmpty() ? Color.BLACK : set.a.get(0));
            linePaint.setStrokeWidth(set.C);
            canvas.drawPath(path, linePaint);
            if (drawExtras && set.k) drawExtremes(set, shown);
        }
        // Highlights are drawn after every data set, so they sit above all the lines.
        if (A != null) drawHighlights(canvas);
    }

    private void drawGrid(Canvas canvas) {
        gridPaint.setColor(axisLeft.gridColor);
        // Draws five lines at 0, 1/4, 2/4, 3/4 and 4/4 of the content height, including the top
        // and bottom edges.
        for (int i = 0; i <= 4; i++) {
            float y = content.top + content.height() * i / 4f;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
    }

    private void buildPath(LineDataSet set, int shown) {
        path.reset();
        float[] prev = null;
        for (int j = 0; j < shown; j++) {
            float[] p = getPixelFor(set, set.getEntryForIndex(j));
            if (prev == null) {
                path.moveTo(p[0], p[1]);
            } else if (set.E == LineDataSet.Mode.CUBIC_BEZIER || set.E == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                // Both Bezier modes are drawn the same way. The control points sit halfway along
                // x, each at its own endpoint's y, so the curve leaves and enters each point
                // level.
                float dx = (p[0] - prev[0]) * 0.5f;
                path.cubicTo(prev[0] + dx, prev[1], p[0] - dx, p[1], p[0], p[1]);
            } else if (set.E == LineDataSet.Mode.STEPPED) {
                // Draws a step: a horizontal segment at the previous y, then a vertical one to the
                // new point.
                path.lineTo(p[0], prev[1]);
                path.lineTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
            prev = p;
        }
    }

    private void drawFill(Canvas canvas, LineDataSet set, int shown) {
        // The fill's lower edge comes from set.K's getFillLinePosition when set.K is present, and
        // otherwise from the content area's bottom.
        float bottom = set.K != null ? set.K.getFillLinePosition(set, this) : content.bottom;
        float[] first = getPixelFor(set, set.getEntryForIndex(0));
        float[] last = getPixelFor(set, set.getEntryForIndex(shown - 1));
        // Copies the line path, then runs down to the fill edge under the last shown point and
        // back under the first, which closes the shape under the curve.
        Path fill = new Path(path);
        fill.lineTo(last[0], bottom);
        fill.lineTo(first[0], bottom);
        fill.close();
        Drawable drawable = set.A;
        // Save, clip and restore keep the clip from affecting anything drawn later. The drawable
        // or rectangle spans the whole content area, and the clip cuts it down to the shape under
        // the line.
        int save = canvas.save();
        canvas.clipPath(fill);
        if (drawable != null) {
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) bottom);
            drawable.setAlpha(set.B);
            drawable.draw(canvas);
        } else {
            fillPaint.setColor(set.z);
            fillPaint.setAlpha(set.B);
            canvas.drawRect(content.left, content.top, content.right, bottom, fillPaint);
        }
        canvas.restoreToCount(save);
    }

    private void drawExtremes(LineDataSet set, int shown) {
        Entry max = null, min = null;
        List<Entry> entries = set.p;
        // Scans only the revealed entries. The strict comparisons keep the first entry when values
        // tie. Example: y values 3, 7, 7, 1 give the first 7 as the maximum and 1 as the minimum.
        for (int j = 0; j < shown; j++) {
            Entry e = entries.get(j);
            if (max == null || e.getY() > max.getY()) max = e;
            if (min == null || e.getY() < min.getY()) min = e;
        }
        if (max != null && maxListener != null) {
            // The listeners receive the point's pixel position, so they can place their labels
            // beside it.
            float[] p = getPixelFor(set, max);
            maxListener.onDraw(max, p[0], p[1]);
        }
        if (min != null && minListener != null) {
            float[] p = getPixelFor(set, min);
            minListener.onDraw(min, p[0], p[1]);
        }
    }

    private void drawHighlights(Canvas canvas) {
        for (Highlight h : A) {
            // Skips any highlight whose data set index or x value no longer matches the data.
            if (h.dataSetIndex >= b_3.getDataSetCount()) continue;
            LineDataSet set = b_3.getDataSetByIndex(h.dataSetIndex);
            Entry e = set.getEntryForXValue(h.x);
            if (e == null) continue;
            float[] p = getPixelFor(set, e);
            highlightPaint.setColor(set.u);
            highlightPaint.setStrokeWidth(set.x);
            highlightPaint.setPathEffect(set.y);
            // The flags set.v and set.w choose a vertical line across the full content height and
            // a horizontal line across the full width.
            if (set.v) canvas.drawLine(p[0], content.top, p[0], content.bottom, highlightPaint);
            if (set.w) canvas.drawLine(content.left, p[1], content.right, p[1], highlightPaint);
            if (set.M) {
                // The circle colour is the first element of set.F, or set.u when that list is
                // empty. When set.L is true, a second circle of radius set.I is drawn on top.
                circlePaint.setColor(set.F.isEmpty() ? set.u : set.F.get(0));
                canvas.drawCircle(p[0], p[1], set.H, circlePaint);
                if (set.L) {
                    circlePaint.setColor(set.G);
                    canvas.drawCircle(p[0], p[1], set.I, circlePaint);
                }
            }
            // The marker is drawn at the highlighted point only while extras are enabled.
            if (marker != null && drawExtras) marker.draw(canvas, p[0], p[1]);
        }
    }
}
