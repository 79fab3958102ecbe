/*
 * Gives typed access to the activity_conversation layout, whose ConstraintLayout root also serves
 * as the fragment container. The inflate overloads create the tree and pass it to bind. bind does
 * no child lookups: it checks the root for null and stores the same view in both fields.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class ActivityConversationBinding implements ViewBinding {

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout fragmentContainer;

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        // With no child ids to look up, a null root is the only case reported by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is used as the container, so a root that is not a ConstraintLayout fails
        // this cast with ClassCastException.
        ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

        return new ActivityConversationBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
