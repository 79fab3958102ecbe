/*
 * Gives typed access to the activity_chat_history_more_detail layout: twelve child views under a
 * ConstraintLayout root. These include two nested ConstraintLayouts, a search bar, a RecyclerView,
 * several image and text views and a divider. A caller either inflates the layout through one of
 * the inflate overloads, which end in bind, or calls bind directly on an existing tree. bind finds
 * each child by id in a fixed order and throws on the first one missing, so a returned binding
 * always has all twelve references set.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.SearchBarView;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ActivityChatHistoryMoreDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clContactGroupMsg;

    @NonNull
    public final ConstraintLayout clEmptyView;

    @NonNull
    public final ImmersiveStatusBarSpaceView immView;

    @NonNull
    public final AppCompatImageView ivArrowRight;

    @NonNull
    public final ChatAvatarImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivEmptyIcon;

    @NonNull
    public final RecyclerView rvMoreChatHistory;

    @NonNull
    public final SearchBarView svMoreChatHistory;

    @NonNull
    public final AppCompatTextView tvHighLightTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvNoMatchTip;

    @NonNull
    public final View vTitleDivider;

    /**
     * The view getRoot returns and the container under which bind searches for all the other
     * fields.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the views exactly as passed; nothing here checks for null, so code that builds a
     * binding directly must pass views that exist.
     */
    public ActivityChatHistoryMoreDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContactGroupMsg, @NonNull ConstraintLayout clEmptyView,
            @NonNull ImmersiveStatusBarSpaceView immView, @NonNull AppCompatImageView ivArrowRight,
            @NonNull ChatAvatarImageView ivAvatar, @NonNull AppCompatImageView ivEmptyIcon,
            @NonNull RecyclerView rvMoreChatHistory, @NonNull SearchBarView svMoreChatHistory,
            @NonNull AppCompatTextView tvHighLightTip, @NonNull TextView tvName,
            @NonNull AppCompatTextView tvNoMatchTip, @NonNull View vTitleDivider) {
        this.rootView = rootView;
        this.clContactGroupMsg = clContactGroupMsg;
        this.clEmptyView = clEmptyView;
        this.immView = immView;
        this.ivArrowRight = ivArrowRight;
        this.ivAvatar = ivAvatar;
        this.ivEmptyIcon = ivEmptyIcon;
        this.rvMoreChatHistory = rvMoreChatHistory;
        this.svMoreChatHistory = svMoreChatHistory;
        this.tvHighLightTip = tvHighLightTip;
        this.tvName = tvName;
        this.tvNoMatchTip = tvNoMatchTip;
        this.vTitleDivider = vTitleDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type rather than plain View, so callers can use its layout
        // API without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityChatHistoryMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, giving a tree that is not
        // attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatHistoryMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root, which bind
        // needs, while the parent still supplies layout params. addView then attaches the root
        // only on request, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat_history_more_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatHistoryMoreDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            // Lookups run in field order, and that order fixes which id appears in the message
            // when several are missing.
            id = R.id.cl_contact_group_msg;
            // The two nested ConstraintLayouts are found by their own ids, so they must be
            // descendants of the root rather than the root itself.
            ConstraintLayout clContactGroupMsg = ViewBindings.findChildViewById(rootView, id);
            if (clContactGroupMsg == null) {
                break missingId;
            }

            id = R.id.cl_empty_view;
            ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyView == null) {
                break missingId;
            }

            id = R.id.imm_view;
            ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
            if (immView == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The view found under iv_avatar must be a ChatAvatarImageView or a subclass; any
            // other class fails the cast with ClassCastException instead of taking the
            // missing-view path.
            ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_empty_icon;
            AppCompatImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = R.id.rv_more_chat_history;
            RecyclerView rvMoreChatHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreChatHistory == null) {
                break missingId;
            }

            id = R.id.sv_more_chat_history;
            // SearchBarView is matched by id like any other view; if one is missing, the error
            // names this id.
            SearchBarView svMoreChatHistory = ViewBindings.findChildViewById(rootView, id);
            if (svMoreChatHistory == null) {
                break missingId;
            }

            id = R.id.tv_high_light_tip;
            AppCompatTextView tvHighLightTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLightTip == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // Declared as TextView, unlike its AppCompatTextView neighbours, so any TextView
            // subclass with this id passes.
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no_match_tip;
            AppCompatTextView tvNoMatchTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMatchTip == null) {
                break missingId;
            }

            id = R.id.v_title_divider;
            // Typed as plain View, so any view class carrying v_title_divider is accepted; only
            // its absence can fail here.
            View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTitleDivider == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a ConstraintLayout; any other
            // type throws ClassCastException.
            return new ActivityChatHistoryMoreDetailBinding((ConstraintLayout) rootView,
                    clContactGroupMsg, clEmptyView, immView, ivArrowRight, ivAvatar, ivEmptyIcon,
                    rvMoreChatHistory, svMoreChatHistory, tvHighLightTip, tvName, tvNoMatchTip,
                    vTitleDivider);
        }
        // Reached only by a break, with id left at the failed lookup. For example, if tv_name is
        // the first absent id, the exception names tv_name even when later ids are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
