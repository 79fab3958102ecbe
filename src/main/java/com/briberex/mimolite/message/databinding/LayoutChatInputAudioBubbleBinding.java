/*
 * Inflates layout_chat_input_audio_bubble and holds nine of its descendants, from a LinearLayout
 * container and a plain View to several text and image views. The one-argument inflate delegates
 * with a null parent and no attachment. The three-argument inflate optionally adds the root to
 * parent afterwards, and both finish in bind. bind resolves the nine ids in field order and stops
 * at the first one that is absent, so the exception names only that id even if later ones are
 * missing too. On success the root is cast to ConstraintLayout.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutChatInputAudioBubbleBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; it is the same object bind
     * received, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clAudioBubble;

    @NonNull
    public final View dimView;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final AppCompatTextView recordReleaseAboveTv;

    @NonNull
    public final AppCompatTextView recordReleaseBottomTv;

    @NonNull
    public final AppCompatImageView recordReleaseIv;

    @NonNull
    public final FrameLayout recordingBottomFl;

    @NonNull
    public final TextView tvAutoStopTips;

    @NonNull
    public final TextView tvDuration;

    public LayoutChatInputAudioBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clAudioBubble, @NonNull View dimView, @NonNull ImageView ivWave,
            @NonNull AppCompatTextView recordReleaseAboveTv,
            @NonNull AppCompatTextView recordReleaseBottomTv,
            @NonNull AppCompatImageView recordReleaseIv, @NonNull FrameLayout recordingBottomFl,
            @NonNull TextView tvAutoStopTips, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.clAudioBubble = clAudioBubble;
        this.dimView = dimView;
        this.ivWave = ivWave;
        this.recordReleaseAboveTv = recordReleaseAboveTv;
        this.recordReleaseBottomTv = recordReleaseBottomTv;
        this.recordReleaseIv = recordReleaseIv;
        this.recordingBottomFl = recordingBottomFl;
        this.tvAutoStopTips = tvAutoStopTips;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatInputAudioBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root
        // gets none from this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatInputAudioBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because addView below does
        // the attaching. parent is still passed so the root's layout params fit parent.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_input_audio_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatInputAudioBubbleBinding bind(@NonNull View rootView) {
        // id holds the first child view that could not be found.
        int id;
        missingId: {
            id = R.id.cl_audio_bubble;
            LinearLayout clAudioBubble = ViewBindings.findChildViewById(rootView, id);
            if (clAudioBubble == null) {
                break missingId;
            }

            id = R.id.dim_view;
            // dimView is looked up as a plain View, so a view of any class with this id satisfies
            // the lookup.
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.iv_wave;
            ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
            if (ivWave == null) {
                break missingId;
            }

            id = R.id.record_release_above_tv;
            // The AppCompat type is checked only by the cast implied in this assignment. A view
            // with this id of another class throws ClassCastException, not the missing-view
            // exception.
            AppCompatTextView recordReleaseAboveTv = ViewBindings.findChildViewById(rootView, id);
            if (recordReleaseAboveTv == null) {
                break missingId;
            }

            id = R.id.record_release_bottom_tv;
            AppCompatTextView recordReleaseBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (recordReleaseBottomTv == null) {
                break missingId;
            }

            id = R.id.record_release_iv;
            AppCompatImageView recordReleaseIv = ViewBindings.findChildViewById(rootView, id);
            if (recordReleaseIv == null) {
                break missingId;
            }

            id = R.id.recording_bottom_fl;
            FrameLayout recordingBottomFl = ViewBindings.findChildViewById(rootView, id);
            if (recordingBottomFl == null) {
                break missingId;
            }

            id = R.id.tv_auto_stop_tips;
            TextView tvAutoStopTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoStopTips == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Binding a different
            // root that happens to contain all nine ids fails here with ClassCastException.
            return new LayoutChatInputAudioBubbleBinding((ConstraintLayout) rootView, clAudioBubble,
                    dimView, ivWave, recordReleaseAboveTv, recordReleaseBottomTv, recordReleaseIv,
                    recordingBottomFl, tvAutoStopTips, tvDuration);
        }
        // Example: if iv_wave is absent, id was last set to R.id.iv_wave and the remaining six
        // lookups never run, so the message ends with iv_wave's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
