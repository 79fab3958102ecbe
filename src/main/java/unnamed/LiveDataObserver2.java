/*
 * Observes a value through one class whose case number picks the action. Cases 0 to 3 hand the
 * value to a ResultHandler target. Any other case treats the target as a VideoPlayerHelper and the
 * value as an Integer, shown as the bottom seek bar's secondary progress.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.briberex.mimolite.video.ControlPanel;

public final class LiveDataObserver2 implements Observer {
    public final int caseId;
    public final Object target;

    public LiveDataObserver2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            // Cases 0 to 3 run the same code and differ only in local names.
            case 0:
                ResultHandler blackListHandler = (ResultHandler) obj2;
                Checks.checkParam(blackListHandler, "$tmp0");
                blackListHandler.invoke(obj);
                return;
            case 1:
                ResultHandler topicHandler = (ResultHandler) obj2;
                Checks.checkParam(topicHandler, "$tmp0");
                topicHandler.invoke(obj);
                return;
            case 2:
                ResultHandler registerHandler = (ResultHandler) obj2;
                Checks.checkParam(registerHandler, "$tmp0");
                registerHandler.invoke(obj);
                return;
            case 3:
                ResultHandler friendListHandler = (ResultHandler) obj2;
                Checks.checkParam(friendListHandler, "$tmp0");
                friendListHandler.invoke(obj);
                return;
            default:
                VideoPlayerHelper playerHelper = (VideoPlayerHelper) obj2;
                Integer num = (Integer) obj;
                Checks.checkParam(playerHelper, "this$0");
                ControlPanel controlPanel = playerHelper.controlPanel;
                // The control panel and its bottom seek bar must both exist before a value
                // arrives; otherwise throwUninitialized is called, and the throw null after it
                // raises NullPointerException if that call returns.
                if (controlPanel == null) {
                    Checks.throwUninitialized("controlPanel");
                    throw null;
                }
                Checks.checkValue(num, "it");
                int intValue = num.intValue();
                // A value of 0 is ignored and leaves the previous secondary progress in place,
                // while 45, for example, sets it to 45.
                if (intValue != 0) {
                    ProgressBar progressBar = controlPanel.bottomSeekbar;
                    if (progressBar != null) {
                        progressBar.setSecondaryProgress(intValue);
                        return;
                    } else {
                        Checks.throwUninitialized("bottom_seekbar");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
