package com.briberex.mimolite.widget.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import unnamed.LineChartHighlightFormatter;
import unnamed.ValueLabelFormatter;

/**
 * The entries of one line and how it is drawn. The short field names are the ones the app's code
 * sets (its chart classes were shrunk with them).
 */
public class LineDataSet {

    /** How the points are joined. */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /** Line colours (the first is used). */
    public List<Integer> a = new ArrayList<>();
    /** Value label colours. */
    public List<Integer> b = new ArrayList<>();
    /** Value label typeface. */
    public Typeface g;
    /** Whether value labels (the highest and lowest point) are drawn. */
    public boolean k = true;
    /** Whether entry icons are drawn. */
    public boolean l = true;
    /** Value label text size, px. */
    public float n = 17f;
    /** The entries, in x order. */
    public List<Entry> p;
    /** Highest and lowest y, highest and lowest x (by {@link #b0()}). */
    public float q = -Float.MAX_VALUE, r = Float.MAX_VALUE, s = -Float.MAX_VALUE, t = Float.MAX_VALUE;
    /** Highlight line colour. */
    public int u = Color.rgb(255, 187, 115);
    /** Draw the vertical / horizontal highlight line. */
    public boolean v = true, w = true;
    /** Highlight line width, px. */
    public float x = 0.5f;
    /** Highlight line dash. */
    public DashPathEffect y;
    /** Fill colour and drawable. */
    public int z = Color.rgb(140, 234, 255);
    public Drawable A;
    /** Fill alpha (0-255). */
    public int B = 85;
    /** Line width, px. */
    public float C = 2.5f;
    /** Whether the area under the line is filled. */
    public boolean D;
    /** Line mode. */
    public Mode E = Mode.LINEAR;
    /** Circle colours, hole colour, radius and hole radius. */
    public List<Integer> F = new ArrayList<>();
    public int G = Color.WHITE;
    public float H = 8f;
    public float I = 4f;
    /** Cubic intensity. */
    public float J = 0.2f;
    /** Where the fill ends. */
    public LineChartHighlightFormatter K;
    /** Draw circle holes / circles. */
    public boolean L = true, M = true;
    /** Formats value labels. */
    public ValueLabelFormatter valueFormatter;

    public LineDataSet(List<Entry> entries) {
        p = entries == null ? new ArrayList<>() : entries;
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
        F.add(Color.rgb(140, 234, 255));
        b0();
    }

    /** Sets the value label formatter. */
    public void A(ValueLabelFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Recomputes the highest and lowest x and y of the entries. */
    public void b0() {
        q = -Float.MAX_VALUE;
        r = Float.MAX_VALUE;
        s = -Float.MAX_VALUE;
        t = Float.MAX_VALUE;
        if (p == null) return;
        for (Entry e : p) {
            if (e == null) continue;
            q = Math.max(q, e.getY());
            r = Math.min(r, e.getY());
            s = Math.max(s, e.getX());
            t = Math.min(t, e.getX());
        }
    }

    public int getEntryCount() {
        return p == null ? 0 : p.size();
    }

    public Entry getEntryForIndex(int index) {
        return p.get(index);
    }

    /** The entry whose x is closest to [xValue], or null when there are none. */
    public Entry getEntryForXValue(float xValue) {
        Entry best = null;
        for (Entry e : p) {
            if (best == null || Math.abs(e.getX() - xValue) < Math.abs(best.getX() - xValue)) best = e;
        }
        return best;
    }

    public int getEntryIndex(Entry entry) {
        return p.indexOf(entry);
    }

    public float getYMax() { return q; }
    public float getYMin() { return r; }
    public float getXMax() { return s; }
    public float getXMin() { return t; }
}
