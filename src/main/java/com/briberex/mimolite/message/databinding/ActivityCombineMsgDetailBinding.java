/*
 * Gives typed access to the activity_combine_msg_detail layout: a ConstraintLayout root holding a
 * CombineTitleLayout and a RecyclerView. The inflate overloads create the tree and pass it to
 * bind. bind finds both children by id, title first, and returns a binding or throws with the
 * first missing id.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.message.ui.chat.layout.CombineTitleLayout;

import social.cyberflow.zapry.R;

public final class ActivityCombineMsgDetailBinding implements ViewBinding {

    @NonNull
    public final CombineTitleLayout clTitle;

    @NonNull
    public final RecyclerView rvMsg;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views unchecked; bind is the path that ensures both children exist.
     */
    public ActivityCombineMsgDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CombineTitleLayout clTitle, @NonNull RecyclerView rvMsg) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.rvMsg = rvMsg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCombineMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the result stands alone until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCombineMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root instead of the parent. The
        // parent, when given, still provides layout params. A true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_combine_msg_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCombineMsgDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            // cl_title is looked up before rv_msg, so if both are missing, the message names
            // cl_title.
            id = R.id.cl_title;
            CombineTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.rv_msg;
            RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
            if (rvMsg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityCombineMsgDetailBinding((ConstraintLayout) rootView, clTitle, rvMsg);
        }
        // id still holds the lookup that failed; getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
