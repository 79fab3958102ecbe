/*
 * Inflates layout_chat_inputbar_reply, a ConstraintLayout-rooted layout, and binds its close
 * image, two text views and line image. The root is exposed twice, as rootView and as
 * repliedMsgCl. Both inflate overloads create the root without attaching it, optionally add it to
 * parent, and then call bind. bind checks the ids in a fixed order, casts the root once the close
 * image is found, and throws naming the first missing id.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutChatInputbarReplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReplyClose;

    /**
     * Same object as rootView: both fields reference the root that was passed to bind.
     */
    @NonNull
    public final ConstraintLayout repliedMsgCl;

    @NonNull
    public final TextView tvRepliedMessageContent;

    @NonNull
    public final TextView tvRepliedMessageSender;

    @NonNull
    public final ImageView vReplyLine;

    public LayoutChatInputbarReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivReplyClose, @NonNull ConstraintLayout repliedMsgCl,
            @NonNull TextView tvRepliedMessageContent, @NonNull TextView tvRepliedMessageSender,
            @NonNull ImageView vReplyLine) {
        this.rootView = rootView;
        this.ivReplyClose = ivReplyClose;
        this.repliedMsgCl = repliedMsgCl;
        this.tvRepliedMessageContent = tvRepliedMessageContent;
        this.tvRepliedMessageSender = tvRepliedMessageSender;
        this.vReplyLine = vReplyLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatInputbarReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatInputbarReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a non-null parent gives the root layout params from parent
        // without adding it. addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_inputbar_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatInputbarReplyBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.iv_reply_close;
            // findChildViewById searches only below the root, which is why the container that is
            // the root itself is taken by a cast further down rather than by an id lookup.
            ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyClose == null) {
                break missingId;
            }

            // The root layout itself is the replied-message container.
            ConstraintLayout repliedMsgCl = (ConstraintLayout) rootView;

            // The cast above runs only after iv_reply_close was found. So a root that is not a
            // ConstraintLayout gives the missing-view exception if iv_reply_close is absent, and
            // ClassCastException otherwise.
            id = R.id.tv_replied_message_content;
            TextView tvRepliedMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRepliedMessageContent == null) {
                break missingId;
            }

            id = R.id.tv_replied_message_sender;
            TextView tvRepliedMessageSender = ViewBindings.findChildViewById(rootView, id);
            if (tvRepliedMessageSender == null) {
                break missingId;
            }

            id = R.id.v_reply_line;
            ImageView vReplyLine = ViewBindings.findChildViewById(rootView, id);
            if (vReplyLine == null) {
                break missingId;
            }

            // This cast repeats the earlier one, so the root and repliedMsgCl arguments are the
            // same reference.
            return new LayoutChatInputbarReplyBinding((ConstraintLayout) rootView, ivReplyClose,
                    repliedMsgCl, tvRepliedMessageContent, tvRepliedMessageSender, vReplyLine);
        }
        // For example, a root holding every child except v_reply_line passes three lookups, and
        // the message names v_reply_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
