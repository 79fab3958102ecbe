/*
 * A Callable that starts loading an animation composition from a named asset for the given view.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable {
    public final LottieAnimationView animationView;
    public final String assetName;

    public LottieCompositionLoader(LottieAnimationView lottieAnimationView, String str) {
        this.animationView = lottieAnimationView;
        this.assetName = str;
    }

    @Override
    public final Object call() {
        CompositionTask task;
        LottieAnimationView view = this.animationView;
        boolean cache = view.j;
        String str = this.assetName;
        // When the view's j flag is true the task gets the key asset_ plus the name, e.g.
        // asset_intro.json for intro.json. When it is false a null key is passed.
        if (cache) {
            Context context = view.getContext();
            HashMap taskCache = CompositionFactory.taskCache;
            return CompositionFactory.fromAsset(context, str, "asset_" + str);
        }
        task = CompositionFactory.fromAsset(view.getContext(), str, null);
        return task;
    }
}
