/*
 * Runnable whose constructor picks one of two actions: mark a download task as errored and report
 * it to the download manager, or pass a flag and a screen fragment to ScreenFragment.I. The kind
 * field, set only by the constructors, selects the branch in run.
 */
package unnamed;

import com.briberex.mimolite.message.manager.DownLoadErrorReason;
import com.briberex.mimolite.message.manager.MediaDownLoadState;
import com.swmansion.rnscreens.ScreenFragment;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the action run: 0 reports a download error, anything else dispatches to a {@link ScreenFragment}.
     */
    public final int kind;
    public final Object task;
    public final boolean removeContent;

    public DispatchRunnable4(DownloadTask downloadTask, boolean removeContent) {
        this.kind = 0;
        this.task = downloadTask;
        this.removeContent = removeContent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final DownloadTask downloadTask = (DownloadTask) this.task;
                Intrinsics.checkNotNullParameter(downloadTask, "$task");
                downloadTask.setState(MediaDownLoadState.ERROR);
                // A true removeContent reports the REMOTE reason; false passes null as the reason.
                MediaDownloadManager.notifyDownloadError(downloadTask, this.removeContent ? DownLoadErrorReason.REMOTE : null);
                return;
            }
            default:
                // Only the second constructor sets a non-zero kind, and it stores a
                // ScreenFragment, so this cast holds.
                ScreenFragment.I(this.removeContent, (ScreenFragment) this.task);
                return;
        }
    }

    public DispatchRunnable4(boolean removeContent, ScreenFragment fragment) {
        this.kind = 1;
        this.removeContent = removeContent;
        this.task = fragment;
    }
}
