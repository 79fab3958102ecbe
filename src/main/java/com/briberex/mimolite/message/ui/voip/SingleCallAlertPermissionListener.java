/*
 * Serves as two unrelated callbacks sharing one class: onResult handles the answer to a permission
 * request made from a SingleCallActivity, and apply reads rows from a cursor on behalf of an
 * EventStore. The single field, target, holds whichever object the chosen role needs. An instance
 * must be built with a SingleCallActivity before onResult is called, or with an EventStore before
 * apply is called, because each method casts target to its own type and the other method would
 * then fail on that cast.
 */
package com.briberex.mimolite.message.ui.voip;

import android.database.Cursor;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.briberex.mimolite.message.manager.CallFloatManager;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;

import social.cyberflow.zapry.R;

import unnamed.Checks;
import unnamed.ConfirmDialog;
import unnamed.DialogCloseListener;
import unnamed.EventEncoding;
import unnamed.EventStore;
import unnamed.PermissionRequestCallback;
import unnamed.UpdateProgressTask;

public final class SingleCallAlertPermissionListener implements PermissionRequestCallback, EventStore.CursorFunction {

    /**
     * Kept untyped and cast on each call, so passing the wrong kind of object at construction only
     * shows up later, as a ClassCastException when a method runs.
     */
    public final Object target;

    public SingleCallAlertPermissionListener(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.PermissionRequestCallback
    public final void onResult(boolean z, ArrayList arrayList, ArrayList arrayList2) {
        SingleCallActivity singleCallActivity = (SingleCallActivity) this.target;
        Checks.checkParameterNotNull(singleCallActivity, "this$0");
        if (!z) {
            // Overlay permission denied: offer to open the settings
            String string = singleCallActivity.getString(R.string.permission_floating_window);
            // Of each resource and text pair on the dialog, only one is set and the other is null;
            // here the message is resolved to a String up front, while both button labels stay as
            // resource IDs.
            Integer numValueOf = Integer.valueOf(R.string.common_cancel);
            Integer numValueOf2 = Integer.valueOf(R.string.session_page_save_pic_failed_set);
            SingleCallActivity$checkAlertPermissionThenFinish$1$1 singleCallActivity$checkAlertPermissionThenFinish$1$1 = new SingleCallActivity$checkAlertPermissionThenFinish$1$1(singleCallActivity);
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.messageRes = null;
            confirmDialog.message = string;
            confirmDialog.titleRes = null;
            confirmDialog.title = null;
            confirmDialog.subtitleRes = null;
            confirmDialog.subtitle = null;
            confirmDialog.cancelTextRes = numValueOf;
            confirmDialog.cancelText = null;
            confirmDialog.confirmTextRes = numValueOf2;
            confirmDialog.confirmText = null;
            confirmDialog.onCancel = null;
            confirmDialog.onConfirm = singleCallActivity$checkAlertPermissionThenFinish$1$1;
            confirmDialog.onDismiss = null;
            // The close listener wraps the dialog it belongs to, so it can only be created once
            // the dialog exists.
            confirmDialog.closeListener = new DialogCloseListener(confirmDialog);
            FragmentManager supportFragmentManager = singleCallActivity.getSupportFragmentManager();
            Checks.checkValueNotNull(supportFragmentManager, "supportFragmentManager");
            confirmDialog.show(supportFragmentManager, "alert_permission");
            return;
        }
        // Granted path: a task built from the call float manager is posted to that manager's main
        // handler to run 350 ms later, and finish is called at once, so the activity is already
        // finishing when the task runs.
        CallFloatManager callFloatManagerValue = CallFloatManager.instance.getValue();
        ((Handler) callFloatManagerValue.mainHandler.getValue()).postDelayed(new UpdateProgressTask(callFloatManagerValue, 0), 350L);
        singleCallActivity.finish();
    }

    // Each row holds a dropped-event count and its transport name
    @Override // unnamed.EventStore.CursorFunction
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        EventEncoding encoding = EventStore.DEFAULT_ENCODING;
        // A cursor starts before its first row, so moveToNext visits every row exactly once; an
        // empty cursor records nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            // Every row is recorded with the same reason, MAX_RETRIES_REACHED, whatever its values
            // are.
            store.recordDroppedEvents(i, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        // The null return carries no result; the only effect of this method is what it records in
        // the store.
        return null;
    }
}
