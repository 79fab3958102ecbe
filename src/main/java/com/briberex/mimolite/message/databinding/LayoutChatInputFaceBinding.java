/*
 * Binds layout_chat_input_face, inflated straight into a caller's parent, to the single text view
 * tv_smile. inflate attaches the views and binds on parent, so rootView is that parent. bind
 * throws naming tv_smile when no such view exists below the view it is given.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutChatInputFaceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvSmile;

    /**
     * The text view comes before the root here, the reverse of the field order, so direct callers
     * must pass tvSmile first.
     */
    public LayoutChatInputFaceBinding(@NonNull TextView tvSmile, @NonNull View rootView) {
        this.rootView = rootView;
        this.tvSmile = tvSmile;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatInputFaceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent at runtime, since the annotation does not enforce it and both
        // inflation and bind need a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_chat_input_face, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutChatInputFaceBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.tv_smile;
            TextView tvSmile = ViewBindings.findChildViewById(rootView, id);
            if (tvSmile == null) {
                break missingId;
            }

            return new LayoutChatInputFaceBinding(tvSmile, rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
