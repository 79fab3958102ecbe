/*
 * Inflates or wraps item_tribe_channel for one row and keeps the ConstraintLayout root plus eleven
 * required child views. The children are an inner ConstraintLayout, four image views, an avatar
 * RecyclerView, four text views and a TribeRoomUnreadView. The inflate overloads create the tree
 * and pass it to bind. bind resolves each child by id in a fixed order and stops at the first one
 * that is absent. The holder is built only when all eleven are found; otherwise a
 * NullPointerException names the missing id's resource.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.TribeRoomUnreadView;

import social.cyberflow.zapry.R;

/**
 * 最近进入房间列表item
 */
public final class ItemTribeChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * clRecentEnter is found by id under the root, so it is a separate view from rootView.
     */
    @NonNull
    public final ConstraintLayout clRecentEnter;

    @NonNull
    public final AppCompatImageView ivChannelIc;

    @NonNull
    public final AppCompatImageView ivMsgStatus;

    @NonNull
    public final AppCompatImageView ivNoDisturb;

    @NonNull
    public final ImageView ivNoDndFlag;

    /**
     * Only the RecyclerView reference is held here; no adapter or layout manager is set in this
     * code, so the caller must supply them before any items can appear.
     */
    @NonNull
    public final RecyclerView rvAvatars;

    @NonNull
    public final TextView tvAvatarCount;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvMsgTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TribeRoomUnreadView tvUnread;

    public ItemTribeChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRecentEnter,
            @NonNull AppCompatImageView ivChannelIc, @NonNull AppCompatImageView ivMsgStatus,
            @NonNull AppCompatImageView ivNoDisturb, @NonNull ImageView ivNoDndFlag, @NonNull RecyclerView rvAvatars,
            @NonNull TextView tvAvatarCount, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvMsgTime,
            @NonNull AppCompatTextView tvTitle, @NonNull TribeRoomUnreadView tvUnread) {
        this.rootView = rootView;
        this.clRecentEnter = clRecentEnter;
        this.ivChannelIc = ivChannelIc;
        this.ivMsgStatus = ivMsgStatus;
        this.ivNoDisturb = ivNoDisturb;
        this.ivNoDndFlag = ivNoDndFlag;
        this.rvAvatars = rvAvatars;
        this.tvAvatarCount = tvAvatarCount;
        this.tvContent = tvContent;
        this.tvMsgTime = tvMsgTime;
        this.tvTitle = tvTitle;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTribeChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so parent contributes only layout parameters. A true
     * attachToParent leads to parent.addView, so parent must be non-null in that case.
     */
    @NonNull
    public static ItemTribeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tribe_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTribeChannelBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        // The order of lookups decides which id is reported when several are missing. For example,
        // with both iv_msg_status and tv_title absent, the break happens at iv_msg_status first,
        // and only that name appears in the message.
        missingId: {
            id = R.id.cl_recent_enter;
            ConstraintLayout clRecentEnter = ViewBindings.findChildViewById(rootView, id);
            if (clRecentEnter == null) {
                break missingId;
            }

            id = R.id.iv_channel_ic;
            AppCompatImageView ivChannelIc = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIc == null) {
                break missingId;
            }

            id = R.id.iv_msg_status;
            AppCompatImageView ivMsgStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgStatus == null) {
                break missingId;
            }

            id = R.id.iv_no_disturb;
            AppCompatImageView ivNoDisturb = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDisturb == null) {
                break missingId;
            }

            id = R.id.iv_no_dnd_flag;
            ImageView ivNoDndFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDndFlag == null) {
                break missingId;
            }

            id = R.id.rv_avatars;
            // The expected type comes from the assignment target. If the view with id rv_avatars
            // is not a RecyclerView, the generic lookup fails here with ClassCastException instead
            // of the missing-id message.
            RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
            if (rvAvatars == null) {
                break missingId;
            }

            id = R.id.tv_avatar_count;
            TextView tvAvatarCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarCount == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_time;
            AppCompatTextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TribeRoomUnreadView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several
            // neighbouring arguments share a type, such as the three AppCompatImageViews and the
            // three AppCompatTextViews, so swapping two of them would still compile but bind the
            // wrong views to the fields.
            return new ItemTribeChannelBinding((ConstraintLayout) rootView, clRecentEnter, ivChannelIc, ivMsgStatus,
                    ivNoDisturb, ivNoDndFlag, rvAvatars, tvAvatarCount, tvContent, tvMsgTime, tvTitle, tvUnread);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
