// Stand-in for the Sketch image view embedded in mojito (not served here): an ImageView with a zoom switch and
// the display options the app sets; drawing is the plain ImageView's (no gesture zoom, no GIF decoder).
package net.mikaelzero.mojito.view.sketch.core;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class SketchImageView extends AppCompatImageView {

    /** The display options of the view. */
    public static class DisplayOptions {
        /** The option the app switches on for large emotions (its minified name kept as the app calls it). */
        public boolean d;
    }

    private final DisplayOptions options = new DisplayOptions();
    private boolean zoomEnabled;

    public SketchImageView(Context context) { super(context); }

    public SketchImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public boolean isZoomEnabled() { return zoomEnabled; }

    public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }

    public DisplayOptions getOptions() { return options; }
}
