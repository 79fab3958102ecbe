/*
 * Inflates the item_user_list layout and gathers its avatar image and two text views into one
 * holder, so callers use its fields instead of repeated lookups. Each inflate overload creates the
 * root view and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * holder, or throws naming the first child it cannot find. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;

import social.cyberflow.zapry.R;

public final class ItemUserListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    public ItemUserListBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull TextView tvMessage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. Attaching happens separately below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserListBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById searches only below rootView. A view with this id but another
            // class fails with a ClassCastException at this assignment rather than giving null.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemUserListBinding((ConstraintLayout) rootView, ivAvatar, tvMessage,
                    tvName);
        }
        // Reached only through a break, so id is the first missing view in lookup order. For
        // example, a missing tv_message ends the lookups before tv_name, and the message gives
        // tv_message's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
