/*
 * Inflates or wraps item_tribe_community and keeps the ConstraintLayout root plus eight required
 * children. These are three AppCompatImageViews, a LoopScrollAvatar, three AppCompatTextViews and
 * a TribeRoomUnreadView. Both inflate overloads create the tree and call bind. bind resolves each
 * child by id in a fixed order and returns a holder only when every lookup succeeds. The first
 * absent child produces a NullPointerException naming that id's resource.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.LoopScrollAvatar;
import com.briberex.mimolite.club.widget.TribeRoomUnreadView;

import social.cyberflow.zapry.R;

/**
 * All fields are final, so a holder always points at the views of the single tree it was bound to.
 */
public final class ItemTribeCommunityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBgTribeDynamic;

    @NonNull
    public final AppCompatImageView ivDynamic;

    @NonNull
    public final AppCompatImageView ivMoreTribeDynamic;

    @NonNull
    public final LoopScrollAvatar loopAvatar;

    @NonNull
    public final AppCompatTextView tvDynamic;

    @NonNull
    public final TribeRoomUnreadView tvDynamicUnread;

    @NonNull
    public final AppCompatTextView tvMoreDynamic;

    @NonNull
    public final AppCompatTextView tvPosts;

    public ItemTribeCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBgTribeDynamic,
            @NonNull AppCompatImageView ivDynamic, @NonNull AppCompatImageView ivMoreTribeDynamic,
            @NonNull LoopScrollAvatar loopAvatar, @NonNull AppCompatTextView tvDynamic,
            @NonNull TribeRoomUnreadView tvDynamicUnread, @NonNull AppCompatTextView tvMoreDynamic,
            @NonNull AppCompatTextView tvPosts) {
        this.rootView = rootView;
        this.ivBgTribeDynamic = ivBgTribeDynamic;
        this.ivDynamic = ivDynamic;
        this.ivMoreTribeDynamic = ivMoreTribeDynamic;
        this.loopAvatar = loopAvatar;
        this.tvDynamic = tvDynamic;
        this.tvDynamicUnread = tvDynamicUnread;
        this.tvMoreDynamic = tvMoreDynamic;
        this.tvPosts = tvPosts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTribeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached, with parent used only for layout parameters. Attaching
     * happens through addView, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemTribeCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tribe_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTribeCommunityBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        // Lookups run in the listed order and stop at the first null. For example, if only
        // tv_posts is missing, the seven earlier lookups succeed, id ends as R.id.tv_posts, and
        // the message names that resource.
        missingId: {
            id = R.id.iv_bg_tribe_dynamic;
            AppCompatImageView ivBgTribeDynamic = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTribeDynamic == null) {
                break missingId;
            }

            id = R.id.iv_dynamic;
            AppCompatImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
            if (ivDynamic == null) {
                break missingId;
            }

            id = R.id.iv_more_tribe_dynamic;
            AppCompatImageView ivMoreTribeDynamic = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreTribeDynamic == null) {
                break missingId;
            }

            id = R.id.loop_avatar;
            // The generic lookup casts to the assignment type. A view with id loop_avatar that is
            // not a LoopScrollAvatar fails here with ClassCastException, not with the missing-id
            // report.
            LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
            if (loopAvatar == null) {
                break missingId;
            }

            id = R.id.tv_dynamic;
            AppCompatTextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_unread;
            TribeRoomUnreadView tvDynamicUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicUnread == null) {
                break missingId;
            }

            id = R.id.tv_more_dynamic;
            AppCompatTextView tvMoreDynamic = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreDynamic == null) {
                break missingId;
            }

            id = R.id.tv_posts;
            AppCompatTextView tvPosts = ViewBindings.findChildViewById(rootView, id);
            if (tvPosts == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. The three adjacent
            // AppCompatImageViews share a type, as do the AppCompatTextViews, so swapping any two
            // would compile and still assign the wrong views.
            return new ItemTribeCommunityBinding((ConstraintLayout) rootView, ivBgTribeDynamic, ivDynamic,
                    ivMoreTribeDynamic, loopAvatar, tvDynamic, tvDynamicUnread, tvMoreDynamic, tvPosts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
