package com.briberex.mimolite.widget.charts;

import android.animation.ValueAnimator;
import android.view.View;

/** The reveal phase of a chart (0..1 of its x range drawn); each animation step redraws the chart. */
public class ChartAnimator {
    private float phaseX = 1f;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public ChartAnimator(final View chart) {
        updateListener = animation -> chart.postInvalidate();
    }

    public float getPhaseX() {
        return phaseX;
    }

    /** Set by an ObjectAnimator on "phaseX". */
    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }
}
