/*
 * Holds a chart data source and a raw entry list, and offers a static search for the nearest
 * highlight position on one axis.
 */
package unnamed;

import com.briberex.mimolite.widget.components.YAxis;

import java.util.ArrayList;

public final class ChartDataWrapper<T extends ChartDataProvider> implements HighlightLookup
{
    public final ArrayList entries = new ArrayList<>();
    public final T data;
    public ChartDataWrapper(T data)
    {
        this.data = data;
    }
    /**
     * A linear scan over entries cast to ChartHighlight that skips other axes. An empty list or no
     * match returns Float.MAX_VALUE. Example: positions 2 and 9 on the axis with val 6 give 3.
     */
    public static float findMinDistance(ArrayList list, float val, YAxis.AxisDependency axis)
    {
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < list.size(); i++)
        {
            ChartHighlight entry = (ChartHighlight) list.get(i);
            if (entry.axis != axis)
                continue;
            float tempDistance = Math.abs(entry.position - val);
            if (tempDistance < distance)
                distance = tempDistance;
        }
        return distance;
    }
}
