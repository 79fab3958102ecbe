/*
 * Binds layout_add_friend_tips, whose views are inflated straight into a parent supplied by the
 * caller instead of under a root of their own. inflate adds the layout's views to parent and then
 * calls bind on parent itself, so rootView is that parent and the three lookups search all of
 * parent's descendants. bind can also be called on a parent that already holds these views.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutAddFriendTipsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvGoToOpen;

    @NonNull
    public final TextView tvOpenNotificationPrompt;

    public LayoutAddFriendTipsBinding(@NonNull View rootView, @NonNull ImageView ivCancel,
            @NonNull TextView tvGoToOpen, @NonNull TextView tvOpenNotificationPrompt) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.tvGoToOpen = tvGoToOpen;
        this.tvOpenNotificationPrompt = tvOpenNotificationPrompt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddFriendTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The non-null annotation is not enforced at runtime, so a null parent is rejected here
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_add_friend_tips, parent);
        // Any view with a matching id that parent held before this call is searched too, and since
        // it comes earlier in the child order, it would be matched first.
        return bind(parent);
    }

    @NonNull
    public static LayoutAddFriendTipsBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_go_to_open;
            TextView tvGoToOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToOpen == null) {
                break missingId;
            }

            id = R.id.tv_open_notification_prompt;
            TextView tvOpenNotificationPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNotificationPrompt == null) {
                break missingId;
            }

            return new LayoutAddFriendTipsBinding(rootView, ivCancel, tvGoToOpen,
                    tvOpenNotificationPrompt);
        }
        // The reported name is the first id in lookup order that was not found, in the resources'
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
