/*
 * Click handler whose constructor-chosen type picks the action: type 0 opens the
 * search-preparation route through ARouter, and any other type finishes the activity found from
 * the clicked view's context.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class NavClickListener implements View.OnClickListener {
    public final int type;

    public NavClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ARouter.getInstance().build("/community/PrepareSearchActivity").navigation();
                return;
            default: {
                // The context may not resolve to an activity, and then the click does nothing.
                Activity activity = ContextUtils.findActivity(view.getContext());
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
