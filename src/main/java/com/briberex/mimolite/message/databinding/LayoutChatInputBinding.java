/*
 * Binds layout_chat_input, whose views are inflated straight into a caller's parent, to twelve
 * descendants: a ConstraintLayout, a ChatInputEditText, eight image views and two text views.
 * inflate attaches the views and then binds on parent, so rootView is that parent and every lookup
 * searches all of its descendants. bind checks the twelve ids one by one in a fixed order. It
 * either builds the holder with every view non-null or throws naming the first id not found. The
 * root is never cast, so its class is not constrained.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.widget.ChatInputEditText;

import social.cyberflow.zapry.R;

public final class LayoutChatInputBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view was passed to bind. getRoot returns it,
     * not a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clRepliedMsg;

    @NonNull
    public final ChatInputEditText etInput;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAt;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivSendMessage;

    @NonNull
    public final TextView tvRepliedMessageContent;

    @NonNull
    public final TextView tvRepliedMessageSender;

    @NonNull
    public final ImageView vReplyLine;

    public LayoutChatInputBinding(@NonNull View rootView, @NonNull ConstraintLayout clRepliedMsg,
            @NonNull ChatInputEditText etInput, @NonNull ImageView ivAdd, @NonNull ImageView ivAt,
            @NonNull ImageView ivAudio, @NonNull ImageView ivClose, @NonNull ImageView ivFace,
            @NonNull ImageView ivImage, @NonNull ImageView ivSendMessage,
            @NonNull TextView tvRepliedMessageContent, @NonNull TextView tvRepliedMessageSender,
            @NonNull ImageView vReplyLine) {
        this.rootView = rootView;
        this.clRepliedMsg = clRepliedMsg;
        this.etInput = etInput;
        this.ivAdd = ivAdd;
        this.ivAt = ivAt;
        this.ivAudio = ivAudio;
        this.ivClose = ivClose;
        this.ivFace = ivFace;
        this.ivImage = ivImage;
        this.ivSendMessage = ivSendMessage;
        this.tvRepliedMessageContent = tvRepliedMessageContent;
        this.tvRepliedMessageSender = tvRepliedMessageSender;
        this.vReplyLine = vReplyLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The non-null annotation alone does not stop a null parent at runtime, and both the
        // inflation into parent and the bind against it need one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. Its return value is not
        // kept, because bind works from parent.
        inflater.inflate(R.layout.layout_chat_input, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutChatInputBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.cl_replied_msg;
            ConstraintLayout clRepliedMsg = ViewBindings.findChildViewById(rootView, id);
            if (clRepliedMsg == null) {
                break missingId;
            }

            id = R.id.et_input;
            // The assignment casts the found view to ChatInputEditText, so a view of another class
            // with this id throws ClassCastException here.
            ChatInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_at;
            ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
            if (ivAt == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_face;
            ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_send_message;
            ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMessage == null) {
                break missingId;
            }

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
            // Typed as ImageView, so the view with this id must be an ImageView or a subclass of
            // it.
            ImageView vReplyLine = ViewBindings.findChildViewById(rootView, id);
            if (vReplyLine == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several are same-typed
            // ImageViews, so swapping two of them would still compile but would bind the wrong
            // views.
            return new LayoutChatInputBinding(rootView, clRepliedMsg, etInput, ivAdd, ivAt, ivAudio,
                    ivClose, ivFace, ivImage, ivSendMessage, tvRepliedMessageContent,
                    tvRepliedMessageSender, vReplyLine);
        }
        // Only the first missing id is reported. With both iv_at and iv_face absent, the message
        // names iv_at, because the iv_face lookup is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
