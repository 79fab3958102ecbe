package unnamed;

/**
 * Adds load lifecycle and animation callbacks on top of three listener interfaces.
 */
public interface ScreenStateListener extends RefreshListener, RefreshListener2, DisplayListener {
    void onPrepareLoad();

    void onLoadStarted();

    void onLoadSuccess();

    void onLoadCanceled();

    void onDisplayLimited(int i);

    void pauseAnimation();

    void restartAnimation();

    void onLoadFailed();
}
