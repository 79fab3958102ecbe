package unnamed;

/**
 * Settings for drawing a stroke. Each implementation defines what clear and reset restore.
 */
public interface StrokeStyle {
    void clear();

    void reset();

    void setAlpha(float alpha);

    void setBorder(int color, float width);

    /** The border colour and width set by {@link #setBorder}. */
    int getColor();

    float getWidth();

    void setDashPattern(float[] pattern);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
