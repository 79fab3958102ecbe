/*
 * Base for line chart data sets that keeps the entry list and the fill settings, and exposes line
 * width, fill drawable and a fixed fill colour through the ChartDataSet accessors.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.briberex.mimolite.widget.data.Entry;

import java.util.List;

public abstract class LineDataSetBase<T extends Entry> extends EntryDataSet<T> implements ChartDataSet<T> {

    public boolean drawFilled;
    public Drawable fillDrawable;
    public final int fillColor = Color.rgb(140, 234, 255);
    public int fillAlpha = 85;
    public float lineWidth = 2.5f;

    private final List<T> entries;

    public LineDataSetBase(List<T> yValues) {
        super(yValues);
        entries = yValues;
        drawFilled = false;
    }

    @Override
    public final boolean isVisible() {
        return drawFilled;
    }

    @Override
    public final int getEntryCount() {
        // A null entry list counts as zero entries.
        return entries == null ? 0 : entries.size();
    }

    @Override
    public final float getLineWidth() {
        return lineWidth;
    }

    @Override
    public final Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public final int getFillColor() {
        return fillColor;
    }
}
