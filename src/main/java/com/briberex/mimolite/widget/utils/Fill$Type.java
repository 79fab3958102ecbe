/*
 * Enum of four fill kinds: empty, a color, a linear gradient or a drawable.
 */
package com.briberex.mimolite.widget.utils;

public enum Fill$Type {
    EMPTY,
    COLOR,
    LINEAR_GRADIENT,
    DRAWABLE
}
