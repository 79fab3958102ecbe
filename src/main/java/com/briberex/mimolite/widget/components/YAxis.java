package com.briberex.mimolite.widget.components;

/** One of the chart's y axes. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency axisDependency;

    public YAxis(AxisDependency dependency) {
        axisDependency = dependency;
    }
}
