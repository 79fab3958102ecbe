/*
 * Reacts to the value that a WebView script evaluation returns for a DAppFragment. When the value
 * reads as true, it hides the fragment's title group and stores a full-screen entry in
 * AppPreferences, keyed by the DApp's HTTP URL plus "_fullScreen". Any other value leaves the page
 * and the preferences unchanged.
 */
package unnamed;

import android.view.View;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.Group;

import com.briberex.mimolite.club.databinding.FragmentDAppBinding;
import com.briberex.mimolite.club.ui.webview.DAppFragment;
import com.briberex.mimolite.common.entity.DApp;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback implements ValueCallback<String> {

    public final DAppFragment fragment;

    public FullScreenCallback(DAppFragment dAppFragment) {
        this.fragment = dAppFragment;
    }

    @Override
    public final void onReceiveValue(String str) {
        DAppFragment dAppFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dAppFragment, "this$0");
        // Only a truthy script result switches the page to full screen.
        if (str == null || !(str.equals("1") || str.equals("yes") || str.equals("true") || str.equals("\"yes\"") || str.equals("\"true\"") || str.equals("\"1\""))) {
            // WebView hands script results back JSON-encoded, so a returned string such as yes
            // arrives wrapped in quotes. Both the quoted and bare forms are accepted, and anything
            // else, including null, stops here.
            return;
        }
        FragmentDAppBinding fragmentDAppBinding = dAppFragment.binding;
        // This throws if the binding is null, so the callback has to arrive while the fragment's
        // view binding is set.
        Intrinsics.checkNotNull(fragmentDAppBinding);
        Group group = fragmentDAppBinding.groupTitle;
        Intrinsics.checkNotNullExpressionValue(group, "binding.groupTitle");
        // The title group is hidden and also gives up its layout space.
        group.setVisibility(View.GONE);
        DApp dApp = dAppFragment.getDApp();
        // With no DApp the key becomes "null_fullScreen", because string concatenation turns a
        // null reference into "null".
        String concat = (dApp != null ? dApp.findHttpUrl() : null) + "_fullScreen";
        AppPreferences.getInstance().put(concat, 1, true);
    }
}
