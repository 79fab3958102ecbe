package com.briberex.mimolite.widget.components;

/** The chart's legend. */
public class Legend extends ComponentBase {
}
