/*
 * Runnable that runs one of four actions chosen by an integer code, casting the stored object to
 * the type that action needs; a mismatched object and code pair throws ClassCastException when
 * run.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.briberex.mimolite.club.databinding.DappWebviwFloatLayoutBinding;
import com.briberex.mimolite.lib.react.dialog.SettingAlertDialog;
import com.briberex.mimolite.lib.react.dialog.SettingDialogFragment;
import com.swmansion.rnscreens.ScreenContainer;

public final class DeferredAction2 implements Runnable {
    public final int action;
    public final Object button;

    public DeferredAction2(Object obj, int i) {
        this.action = i;
        this.button = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        if (i == 0) {
            // Code 0 hides the close and expand buttons of the floating web view, and does nothing
            // when its binding is not set.
            DappWebviwFloatLayoutBinding dappWebviwFloatLayoutBinding = ((WebViewFloatOwner) this.button).binding;
            View closeView = dappWebviwFloatLayoutBinding != null ? dappWebviwFloatLayoutBinding.ivCloseWebviewFloat : null;
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
            View expandView = dappWebviwFloatLayoutBinding != null ? dappWebviwFloatLayoutBinding.ivExpandWebViewFloatWindow : null;
            if (expandView != null) {
                expandView.setVisibility(View.GONE);
            }
        } else if (i == 1) {
            ((DownloadCallback) this.button).onFailure();
        } else if (i != 2) {
            // Any code other than 0, 1 or 2 lands here, since code 2 is handled by the final else.
            ScreenContainer.a((ScreenContainer) this.button);
        } else {
            SettingDialogFragment settingDialogFragment = (SettingDialogFragment) this.button;
            Intrinsics.checkNotNullParameter(settingDialogFragment, "this$0");
            Context requireContext = settingDialogFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            new SettingAlertDialog(requireContext).show();
            // Code 2 needs the fragment's callback to be set; if it is not, an exception is thrown
            // after the alert dialog was already shown, and the fragment is not dismissed.
            AuthCallback callback = settingDialogFragment.callback;
            if (callback != null) {
                callback.onAuthenticationFailed();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            settingDialogFragment.dismiss();
        }
    }
}
