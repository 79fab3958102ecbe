/*
 * Runnable that performs one of several UI actions on a stored target, chosen by an action code
 * fixed at construction. Each code casts the target to a different type, so target and code must
 * match. Code 0 refreshes an activity menu, 1 and 3 call static helpers, 2 works on an animation
 * view, and any other code tries to set up and start a banner fragment's video.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.view.ViewCompat;
import androidx.room.QueryInterceptorDatabase;

import com.airbnb.lottie.LottieAnimationView;
import com.briberex.mimolite.common.util.GlideEngine;
import com.briberex.mimolite.common.util.ImageLoader;
import com.briberex.mimolite.community.databinding.FragmentBannerImageBinding;
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity;
import com.briberex.mimolite.community.ui.TribeCommunitySettingActivity$selectPicture$1;
import com.briberex.mimolite.community.ui.discover.widget.BannerImageFragment;
import com.briberex.mimolite.community.widget.BannerVideoView;

import org.salient.artplayer.ui.VideoView;

public final class UiActionRunnable implements Runnable{
    public final int action;
    public final Object target;

    /**
     * The argument order is target then action, the reverse of the field order.
     */
    public UiActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 3: {
                // Code 3 passes the target, which must be a TribeCommunitySettingActivity, to a
                // static helper.
                TribeCommunitySettingActivity$selectPicture$1.a((TribeCommunitySettingActivity)this.target);
                return;
            }
            case 1: {
                // Code 1 passes a QueryInterceptorDatabase target to its static b method.
                QueryInterceptorDatabase.b((QueryInterceptorDatabase)this.target);
                return;
            }
            // Code 0 needs a ComponentActivity target.
            case 0: {
                ((ComponentActivity)this.target).invalidateMenu();
                return;
            }
            default: {
                // Every code outside 0 to 3 lands here, so the target must be a
                // BannerImageFragment.
                BannerImageFragment fragment = (BannerImageFragment)this.target;
                tl2.f(fragment, "this$0");
                Logger2.d(fragment.getLogTag(), "tryStartVideo " + fragment.getVideoView().getPlayerState());
                FragmentBannerImageBinding binding = fragment.binding;
                tl2.c(binding);
                VideoView videoView = binding.vvBannerVideo;
                tl2.e(videoView, "bd.vvBannerVideo");
                // Does nothing when the banner has no video, and only logs when the fragment is
                // not resumed.
                if (BannerImageFragment.BannerArguments.getBanner(fragment).hasVideo) {
                    if (!fragment.isResumed()) {
                        Logger2.d(fragment.getLogTag(), "tryStartVideo but is not Resumed");
                        return;
                    }
                    a14 playerState = videoView.getPlayerState();
                    a14.Uninitialized uninitialized = a14.Uninitialized.INSTANCE;
                    // Only an uninitialized player gets a data source, and only if the banner's
                    // video is not yet loaded.
                    if (tl2.a(playerState, uninitialized)) {
                        Logger2.d(fragment.getLogTag(), "setDataSource");
                        if (!BannerImageFragment.BannerArguments.getBanner(fragment).videoLoaded && BannerImageFragment.BannerArguments.getBanner(fragment).hasVideo) {
                            FragmentBannerImageBinding binding1 = fragment.binding;
                            tl2.c(binding1);
                            BannerVideoView bannerVideoView = binding1.vvBannerVideo;
                            tl2.e(bannerVideoView, "bd.vvBannerVideo");
                            Context c = bannerVideoView.getContext();
                            MediaPlayer2 mediaPlayer = bannerVideoView.getMediaPlayer();
                            // Reuses the view's existing player when there is one; otherwise it
                            // creates an ExoPlayerWrapper, sets it up and attaches it to the view.
                            if (mediaPlayer != null) {
                                BannerImageFragment.initVideoPlayer(c, fragment, (ExoPlayerWrapper)mediaPlayer);
                            } else {
                                tl2.e(c, "context");
                                ExoPlayerWrapper exoPlayerWrapper = new ExoPlayerWrapper(c);
                                BannerImageFragment.initVideoPlayer(c, fragment, exoPlayerWrapper);
                                bannerVideoView.setMediaPlayer(exoPlayerWrapper);
                            }
                            // The banner image is loaded into the cover, which is then shown.
                            ImageLoader.Companion.loadDefault(GlideEngine.ApiHolder.getApi(), fragment, BannerImageFragment.BannerArguments.getBanner(fragment).imageUrl, bannerVideoView.getCover());
                            bannerVideoView.getCover().setVisibility(View.VISIBLE);
                        }
                    }
                    // The state is read again, after any setup above, before choosing between
                    // prepare and start.
                    a14 state = videoView.getPlayerState();
                    // The preparing, prepared, idle-state and error states take the prepare path.
                    if (tl2.a(state, unnamed.PreparingState.INSTANCE) || tl2.a(state, unnamed.PreparedState.INSTANCE)
                            || tl2.a(state, unnamed.IdleState.INSTANCE) || tl2.a(state, unnamed.ErrorState.INSTANCE)) {
                        Logger2.d(fragment.getLogTag(), "prepare");
                        Log.d("BannerVideoView", "prepare() called");
                        videoView.a();
                        // After videoView.a() the state is checked again, and prepareAsync runs
                        // only while it is still in that group and a player exists.
                        a14 stateAfterPrepare = videoView.getPlayerState();
                        if (tl2.a(stateAfterPrepare, unnamed.PreparingState.INSTANCE) || tl2.a(stateAfterPrepare, unnamed.PreparedState.INSTANCE)
                                || tl2.a(stateAfterPrepare, unnamed.IdleState.INSTANCE) || tl2.a(stateAfterPrepare, unnamed.ErrorState.INSTANCE)) {
                            MediaPlayer2 mediaPlayer = videoView.getMediaPlayer();
                            if (mediaPlayer != null) {
                                mediaPlayer.prepareAsync();
                            }
                        }
                    } else if (tl2.a(state, unnamed.Buffering.INSTANCE) || tl2.a(state, unnamed.BufferingState.INSTANCE)
                            || tl2.a(state, unnamed.Paused.INSTANCE) || tl2.a(state, unnamed.Idle.INSTANCE)) {
                        // The buffering, paused and idle states take the start path, which checks
                        // the state again and starts the player held in field f_2 when it is
                        // present.
                        Logger2.d(fragment.getLogTag(), "start");
                        Log.d(videoView.a_4, "start() called");
                        a14 stateBeforeStart = videoView.getPlayerState();
                        if (tl2.a(stateBeforeStart, unnamed.Buffering.INSTANCE) || tl2.a(stateBeforeStart, unnamed.BufferingState.INSTANCE)
                                || tl2.a(stateBeforeStart, unnamed.Paused.INSTANCE) || tl2.a(stateBeforeStart, unnamed.Idle.INSTANCE)) {
                            MediaPlayer2 player = videoView.f_2;
                            if (player != null) {
                                player.start();
                            }
                        }
                    } else if (!tl2.a(state, uninitialized)) {
                        tl2.a(state, a14.Pending.INSTANCE);
                    }
                }
                return;
            }
            case 2: {
                // The target here is a LottieAnimationView, and f() is called only while the view
                // is attached to a window.
                LottieAnimationView lottieAnimationView = (LottieAnimationView)this.target;
                tl2.f(lottieAnimationView, "$view");
                if (ViewCompat.isAttachedToWindow(lottieAnimationView)) {
                    lottieAnimationView.f();
                }
                return;
            }
        }
    }
}
