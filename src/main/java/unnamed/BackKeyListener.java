package unnamed;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.briberex.mimolite.community.databinding.FragmentDiscoverDataBinding;

/**
 * Sends back-key presses to the fragment's web view history.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final DiscoverDataFragment owner;

    public BackKeyListener(DiscoverDataFragment discoverDataFragment) {
        this.owner = discoverDataFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = DiscoverDataFragment.Companion.getLastLanguage();
        DiscoverDataFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Back key released: navigate the web view back and consume the event
        if (i != 4 || keyEvent.getAction() != 1) {
            // Other keys and the key-down event are left to other handlers.
            return false;
        }
        FragmentDiscoverDataBinding fragmentDiscoverDataBinding = fragment.getBinding();
        // Throws if the fragment's binding is null.
        Intrinsics.checkNotNull(fragmentDiscoverDataBinding);
        if (fragmentDiscoverDataBinding.webView.canGoBack()) {
            FragmentDiscoverDataBinding fragmentDiscoverDataBinding2 = fragment.getBinding();
            Intrinsics.checkNotNull(fragmentDiscoverDataBinding2);
            fragmentDiscoverDataBinding2.webView.goBack();
            return true;
        }
        // Returns false when the web view has no history, so the back key reaches other handlers.
        return false;
    }
}
