package com.briberex.mimolite.widget.components;

import android.graphics.Color;

/** An axis: [a] enabled, [s] whether grid lines are drawn, [o] whether the axis line is drawn. */
public class AxisBase extends ComponentBase {
    public boolean s = true;
    public boolean o = true;
    public int gridColor = Color.LTGRAY;
    public int axisLineColor = Color.GRAY;
}
