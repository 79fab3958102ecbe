/*
 * Binds layout_chat_input_audio, whose views are inflated straight into a given parent, to a
 * holder with one image view and one text view. inflate attaches the views and then binds on
 * parent, so rootView is the caller's parent, not a view created from the layout. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutChatInputAudioBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivAudioRecord;

    @NonNull
    public final TextView tvAudioStateText;

    public LayoutChatInputAudioBinding(@NonNull View rootView, @NonNull ImageView ivAudioRecord,
            @NonNull TextView tvAudioStateText) {
        this.rootView = rootView;
        this.ivAudioRecord = ivAudioRecord;
        this.tvAudioStateText = tvAudioStateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatInputAudioBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The non-null annotation is not checked at runtime, so a null parent is rejected up
        // front: both inflating into parent and binding against it need one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_chat_input_audio, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutChatInputAudioBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.iv_audio_record;
            ImageView ivAudioRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioRecord == null) {
                break missingId;
            }

            id = R.id.tv_audio_state_text;
            TextView tvAudioStateText = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioStateText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed, so neither view field is ever null.
            return new LayoutChatInputAudioBinding(rootView, ivAudioRecord, tvAudioStateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
