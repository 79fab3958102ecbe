/*
 * Runs one deferred action, chosen by the index given at construction, on the target object. Index
 * 0 passes the target to QueryInterceptorDatabase.c. Index 1 builds and shows a draggable floating
 * window for a DAppFragment's WebView. Index 2 queues an ActivityResultHandler on a holder's task
 * runner, and any other index marks a DeferredWorker ready and runs it. Each branch casts the
 * target to its own type, so a target and index that do not match make run throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.QueryInterceptorDatabase;

import com.briberex.mimolite.club.model.DAppChannelInfo;
import com.briberex.mimolite.club.ui.webview.DAppFragment;
import com.briberex.mimolite.club.ui.webview.WebViewFloatManager;
import com.briberex.mimolite.common.app.BaseYXApp;
import com.briberex.mimolite.common.dragfloat.data.ShowPattern;
import com.briberex.mimolite.common.dragfloat.data.SidePattern;
import com.briberex.mimolite.common.entity.DApp;

import kotlin.Pair;

public final class BackgroundRestoreRunnable implements Runnable {

    public final int index;
    public final Object target;


    public BackgroundRestoreRunnable(Object target, int type) {
        this.index = type;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (index){
            case 0:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase)target);
                break;
            case 1:
            {

                DAppFragment dappFragment =(DAppFragment) target;
                WebViewFloatManager webViewFloatManager = WebViewFloatManager.instance.getValue();

                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while it still is.
                FragmentActivity activity = dappFragment.requireActivity();
                WebView webView = dappFragment.getWebView();
                DAppChannelInfo channelInfo = DAppFragment.DAppFragmentArgs.getChannelInfo(dappFragment);
                DApp dApp = dappFragment.getDApp();

                Context applicationContext = AppHolder.getApp().getApplicationContext();
                // The window is built on the application context; the activity only reaches the
                // callback.
                FloatWindowBuilder builder = new FloatWindowBuilder(applicationContext);
                FloatConfig config = builder.config;
                config.floatTag = "WEB_VIEW_FLOAT_WINDOW_TAG";
                config.showPattern = ShowPattern.FOREGROUND;
                // Anchors the window at the bottom end corner, and the offset pair is applied
                // relative to that anchor.
                config.gravity = Gravity.END | Gravity.BOTTOM;
                config.offsetPair = new Pair<>(0, -200);
                config.sidePattern = SidePattern.RESULT_HORIZONTAL;
                BaseYXApp app = AppHolder.getApp();
                config.displayHelper = new FloatDisplayHelper(app);
                config.callback = new WebViewFloatCallback(webView, webViewFloatManager, dApp, activity, channelInfo);
                config.dragEnabled = true;
                config.floatEnabled = true;
                builder.show();
            }

            break;
            case 2:
            {
                TaskRunnerHolder holder = (TaskRunnerHolder) target;
                // The handler gets this same holder with type 3 and runs on the holder's task
                // runner, not on the calling thread.
                holder.taskRunner.execute(new ActivityResultHandler(holder, 3));
            }
                break;
            default:
                DeferredWorker app = (DeferredWorker) target;
                // ready is set before runNow so the worker already counts as ready when it runs.
                app.ready = true;
                app.runNow();
                break;
        }
    }
}
