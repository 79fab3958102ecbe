/*
 * Serves two unrelated callbacks, and the meaning of target depends on which one is called. As an
 * activity result callback, target is the tribe manager activity and a non-null DApp result is
 * sent to the view model to update the tribe. As a dispatcher event, target is a
 * missing-scheme-data exception, and each listener it reaches has onDrmError called with it.
 */
package com.briberex.mimolite.club.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LiveData;

import com.briberex.mimolite.common.entity.DApp;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import unnamed.DrmEventListener;
import unnamed.FunctionObserver;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListenerDispatcher;
import unnamed.NewLogger;

public final class TribeDAppResultCallback implements ActivityResultCallback, ListenerDispatcher.Event {
    public final Object target;

    public TribeDAppResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void dispatchTo(Object obj) {
        ((DrmEventListener) obj).onDrmError((DefaultDrmSessionManager.MissingSchemeDataException) this.target);
    }

    @Override
    public final void onActivityResult(Object obj) {
        final TribeManagerActivity tribeManagerActivity = (TribeManagerActivity) this.target;
        DApp dApp = (DApp) obj;
        Intrinsics.checkNotNullParameter(tribeManagerActivity, "this$0");
        // A null result sends no update.
        if (dApp != null) {
            NewLogger.debug("TribeManagerActivity", "updateDApp() called with: dApp = " + dApp);
            // The update uses the id of the tribe currently held by the activity.
            LiveData liveDataP = tribeManagerActivity.getViewModel().updateDApp(dApp, tribeManagerActivity.getTribe().getId());
            TribeManagerActivity$updateDApp$1 observer = new TribeManagerActivity$updateDApp$1(tribeManagerActivity, dApp);
            // The observer is tied to the activity's lifecycle, so it stops receiving values once
            // the activity is destroyed.
            liveDataP.observe(tribeManagerActivity, new FunctionObserver(observer, 0));
        }
    }
}
