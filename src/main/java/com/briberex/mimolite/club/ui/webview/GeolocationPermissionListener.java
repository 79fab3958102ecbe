/*
 * Answers a WebView geolocation prompt once the app's permission request finishes, granting access
 * to the page's origin or refusing it. On refusal it also opens a confirmation dialog over the
 * fragment, whose confirm action is built from that fragment. The two permission lists passed to
 * the result are not read, so only the overall granted flag decides the outcome.
 */
package com.briberex.mimolite.club.ui.webview;

import android.webkit.GeolocationPermissions;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import social.cyberflow.zapry.R;

import unnamed.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogoutCountdownCallback;
import unnamed.PermissionCallback;

public final class GeolocationPermissionListener implements PermissionCallback {
    /**
     * WebView callback that must be invoked to settle the pending geolocation prompt for the
     * origin.
     */
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final DAppFragment fragment;

    public GeolocationPermissionListener(GeolocationPermissions.Callback callback, String str, DAppFragment dAppFragment) {
        this.callback = callback;
        this.origin = str;
        this.fragment = dAppFragment;
    }

    @Override // unnamed.PermissionCallback
    public final void onPermissionResult(boolean z, ArrayList arrayList, ArrayList arrayList2) {
        GeolocationPermissions.Callback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        DAppFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = this.origin;
        if (z) {
            // Allow and retain: the WebView keeps the grant for this origin.
            callback.invoke(str, true, true);
        } else {
            // Deny without retaining, so the same origin can prompt again later.
            callback.invoke(str, false, false);
            Integer titleRes = R.string.ns_location_when_in_use_usage_description;
            Integer cancelRes = R.string.common_cancel;
            Integer confirmRes = R.string.session_page_save_pic_failed_set;
            // The confirm action is bound to the fragment; cancelling just closes the dialog
            // because no cancel callback is set.
            DAppFragment$getWebChromeViewClient$1$onGeolocationPermissionsShowPrompt$1$1 confirmAction = new DAppFragment$getWebChromeViewClient$1$onGeolocationPermissionsShowPrompt$1$1(this$0);
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.titleRes = titleRes;
            confirmDialog.title = null;
            confirmDialog.subTitleRes = null;
            confirmDialog.subTitle = null;
            confirmDialog.contentRes = null;
            confirmDialog.content = null;
            confirmDialog.cancelRes = cancelRes;
            confirmDialog.cancelText = null;
            confirmDialog.confirmRes = confirmRes;
            confirmDialog.confirmText = null;
            confirmDialog.cancelCallback = null;
            confirmDialog.confirmCallback = confirmAction;
            confirmDialog.dismissCallback = null;
            // The dismiss listener is given the dialog itself.
            confirmDialog.dismissListener = new LogoutCountdownCallback(confirmDialog);
            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // Shown on the fragment's child fragment manager under the tag "local_permission", so
            // it lives and dies with the fragment.
            confirmDialog.show(childFragmentManager, "local_permission");
        }
    }
}
