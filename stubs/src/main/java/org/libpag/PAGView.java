// Stand-in for libpag's PAGView (native renderer, not loadable here): a plain view that keeps the composition and play state.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows nothing itself; remembers the composition, the repeat count and whether it is playing. */
public class PAGView extends View {
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile file) {
        composition = file;
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
