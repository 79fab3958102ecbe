package com.briberex.mimolite.widget.components;

/** The chart's description label; drawn only when [a] is set and it has text. */
public class Description extends ComponentBase {
    public String text = "";
}
