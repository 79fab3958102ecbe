/*
 * Inflates or wraps item_tribe_channel_avatar and keeps its ConstraintLayout root and a single
 * RoundV2ImageView. Both inflate overloads end in bind. bind requires the iv_avatar child and
 * throws a NullPointerException naming it when it is absent.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.RoundV2ImageView;

import social.cyberflow.zapry.R;

/**
 * 群聊头像
 */
public final class ItemTribeChannelAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundV2ImageView ivAvatar;

    public ItemTribeChannelAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundV2ImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTribeChannelAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes false, so parent only provides layout parameters. The optional addView step
     * afterwards needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ItemTribeChannelAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tribe_channel_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTribeChannelAvatarBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById is generic, so its result is assigned as RoundV2ImageView without
            // a written cast. A view with this id of another class fails with ClassCastException
            // at this assignment, not with the missing-id message.
            RoundV2ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            return new ItemTribeChannelAvatarBinding((ConstraintLayout) rootView, ivAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
