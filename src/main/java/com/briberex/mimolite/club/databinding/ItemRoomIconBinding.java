/*
 * Inflates or wraps the item_room_icon layout and keeps its ConstraintLayout root and a single
 * image view. The inflate overloads build the view tree and pass it to bind. bind fails with a
 * NullPointerException naming iv_room_icon if that child is absent.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * 房间icon
 */
public final class ItemRoomIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRoomIcon;

    public ItemRoomIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRoomIcon) {
        this.rootView = rootView;
        this.ivRoomIcon = ivRoomIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so parent only shapes the layout parameters. A true attachToParent
     * then adds the root with addView, which needs parent to be non-null.
     */
    @NonNull
    public static ItemRoomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomIconBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        // This block has only one lookup, so a missing view is always reported as iv_room_icon.
        missingId: {
            id = R.id.iv_room_icon;
            ImageView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomIcon == null) {
                break missingId;
            }

            // The cast is applied after the lookup succeeds, so a layout whose root is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-id message.
            return new ItemRoomIconBinding((ConstraintLayout) rootView, ivRoomIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
