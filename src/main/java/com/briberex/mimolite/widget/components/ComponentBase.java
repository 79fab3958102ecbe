package com.briberex.mimolite.widget.components;

/** A part of a chart that can be turned off: [a] is whether it is enabled. */
public class ComponentBase {
    public boolean a = true;
}
