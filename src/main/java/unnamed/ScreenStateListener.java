/*
 * A callback interface that combines refresh and display listening with hooks for each phase of a
 * load: prepare, start, success, cancel and failure. It also has hooks for a display limit and for
 * pausing and restarting animation.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface ScreenStateListener extends RefreshListener, OnRefreshListener, DisplayListener {
    void onPrepareLoad();

    void onLoadStarted();

    void onLoadSuccess();

    void onLoadCanceled();

    void onDisplayLimited(int i);

    void pauseAnimation();

    void restartAnimation();

    void onLoadFailed();
}
