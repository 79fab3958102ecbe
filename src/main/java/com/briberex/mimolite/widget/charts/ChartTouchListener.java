package com.briberex.mimolite.widget.charts;

import unnamed.Highlight;

/** Keeps the chart's last touched highlight in [c], so a second tap on the same point clears it. */
public class ChartTouchListener {
    public Highlight c;
}
