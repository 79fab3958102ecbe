/*
 * Data set contract for chart drawing: visibility, entry count, line width and fill as a drawable
 * or a color.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.briberex.mimolite.widget.data.Entry;

public interface ChartDataSet<T extends Entry> extends DataSetBase<T> {
    boolean isVisible();
    int getEntryCount();
    float getLineWidth();
    Drawable getFillDrawable();
    int getFillColor();
}
