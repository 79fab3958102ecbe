/*
 * Enum of four directions: down, up, right and left.
 */
package com.briberex.mimolite.widget.utils;

public enum Fill$Direction {
    DOWN,
    UP,
    RIGHT,
    LEFT
}
