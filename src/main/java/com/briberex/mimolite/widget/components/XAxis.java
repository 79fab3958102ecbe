package com.briberex.mimolite.widget.components;

/** The chart's x axis. */
public class XAxis extends AxisBase {
}
