/*
 * Animates a SmartRefreshLayout's offset to its refresh position, but only while the layout is in
 * the Refreshing state. It cancels any animator kept in the layout's n3 field, moves the layout to
 * PullDownToRefresh and animates from the current offset b to a target based on K2, or on S2 when
 * K2 is 0. Each frame is pushed to the layout's helper a3. When the animation ends normally, the
 * layout moves to ReleaseToRefresh and then starts refreshing, or goes to None if V2 is missing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshStartAnimator implements Runnable {
    public final SmartRefreshLayout layout;

    public final int duration;
    public final float scale;
    public final boolean restoreState;

    public RefreshStartAnimator(SmartRefreshLayout smartRefreshLayout) {
        this.duration = 200;
        this.scale = 1.0f;
        this.restoreState = false;
        this.layout = smartRefreshLayout;
    }

    public final void run() {

        SmartRefreshLayout refreshLayout = layout;

        // In any state other than Refreshing, run does nothing.
        if (refreshLayout.c3!=RefreshState.Refreshing) return;

        if (refreshLayout.n3 != null) {
            // Setting the duration to zero before cancel makes the old animator's end listener
            // return early, so n3 and the state are left alone.
            refreshLayout.n3.setDuration(0);
            refreshLayout.n3.cancel();
            refreshLayout.n3 = null;
        }

        refreshLayout.j = refreshLayout.getMeasuredWidth() / 2.0f;

        refreshLayout.a3.d(RefreshState.PullDownToRefresh);

        RefreshIndicator refreshFooter = refreshLayout.V2;
        if (refreshFooter != null) refreshFooter.prepare();

        // K2 is used when it is non-zero; otherwise S2 is the fallback.
        float offset = refreshLayout.K2==0?refreshLayout.S2:refreshLayout.K2;

        // Values below 10 are a multiple of the offset, larger ones an absolute target
        float srcScale = scale;
        float dstScale = srcScale;
        // With scale 1.0 and an offset of 180, the target is 180; a scale of 12 would be taken as
        // the target 12 itself.
        if (dstScale < 10.0f) dstScale *= offset;

        refreshLayout.n3 = ValueAnimator.ofInt(refreshLayout.b, (int) dstScale);
        refreshLayout.n3.setDuration(duration);
        refreshLayout.n3.setInterpolator(new DensityUtils());
        refreshLayout.n3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                SmartRefreshLayout sl = layout;
                // Frames are dropped once n3 has been cleared or V2 is gone.
                if (sl.n3 !=null && sl.V2 !=null) {
                    int offset = (int)animation.getAnimatedValue();
                    sl.a3.b(offset,true);
                }
            }
        });

        refreshLayout.n3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                SmartRefreshLayout.h refreshHelper = layout.a3;
                if (animation != null && animation.getDuration() == 0) return;

                // Clearing n3 makes the update listener ignore any later frames.
                layout.n3 = null;

                if (layout.V2 != null) {
                    if(layout.b3!=RefreshState.ReleaseToRefresh)
                        refreshHelper.d(RefreshState.ReleaseToRefresh);

                    // restoreState is always false from the constructor, so this always passes
                    // true.
                    layout.setStateRefreshing(!restoreState);
                }else {
                    refreshHelper.d(RefreshState.None);
                }
            }
        });
        refreshLayout.n3.start();
    }
}
