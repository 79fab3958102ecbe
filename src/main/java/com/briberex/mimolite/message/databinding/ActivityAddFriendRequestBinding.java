/*
 * Gives typed access to the views of the activity_add_friend_request layout: a ConstraintLayout
 * root holding an empty-state layout, a title layout and a RecyclerView. The inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order, then
 * either returns a filled binding or throws with the name of the first id it could not find.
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

import com.briberex.mimolite.message.ui.chat.layout.NoContentYetLayout;
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;

import social.cyberflow.zapry.R;

public final class ActivityAddFriendRequestBinding implements ViewBinding {

    @NonNull
    public final NoContentYetLayout clNoContent;

    @NonNull
    public final TextButtonTitleLayout clTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views as given without checking them; only bind guarantees that each one was
     * found.
     */
    public ActivityAddFriendRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull NoContentYetLayout clNoContent, @NonNull TextButtonTitleLayout clTitle,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.clNoContent = clNoContent;
        this.clTitle = clTitle;
        this.rvList = rvList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. With no parent, the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding the view by hand makes the result the inflated
        // layout rather than the parent. A parent still supplies layout params when one is given.
        // The parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_friend_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFriendRequestBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.cl_no_content;
            NoContentYetLayout clNoContent = ViewBindings.findChildViewById(rootView, id);
            if (clNoContent == null) {
                break missingId;
            }

            id = R.id.cl_title;
            TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityAddFriendRequestBinding((ConstraintLayout) rootView, clNoContent,
                    clTitle, rvList);
        }
        // Reached only through a break, so id holds the lookup that returned null. For example, if
        // both cl_title and rv_list are absent, the message names cl_title, because it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
