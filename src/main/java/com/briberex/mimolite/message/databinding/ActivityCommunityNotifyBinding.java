/*
 * Gives typed access to the activity_community_notify layout: a LinearLayout root holding an
 * ImageView, a RecyclerView, a title TextView and an ImmersiveStatusBarSpaceView. The inflate
 * overloads build the tree and pass it to bind. bind resolves the four children by id, in
 * declaration order, and throws with the name of the first one not found. A returned binding
 * therefore has all four set.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivityCommunityNotifyBinding implements ViewBinding {

    @NonNull
    public final ImageView ivCreateBack;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Unlike the ConstraintLayout roots of the other bindings, this root is a LinearLayout, and
     * getRoot returns that type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImmersiveStatusBarSpaceView vImmersive;

    /**
     * Assigns the views directly with no null check; only bind verifies that they were found.
     */
    public ActivityCommunityNotifyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCreateBack, @NonNull RecyclerView recyclerview,
            @NonNull TextView tvTitle, @NonNull ImmersiveStatusBarSpaceView vImmersive) {
        this.rootView = rootView;
        this.ivCreateBack = ivCreateBack;
        this.recyclerview = recyclerview;
        this.tvTitle = tvTitle;
        this.vImmersive = vImmersive;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the inflated root is not placed in
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater returns the layout root itself, which bind needs, instead
        // of the parent. When attachToParent is true the parent must not be null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_community_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityNotifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            // The lookup order, starting with iv_create_back, decides which id is reported when
            // more than one is missing.
            id = R.id.iv_create_back;
            ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateBack == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_immersive;
            // Last lookup; getting past it means all four children were found.
            ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
            if (vImmersive == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException.
            return new ActivityCommunityNotifyBinding((LinearLayout) rootView, ivCreateBack,
                    recyclerview, tvTitle, vImmersive);
        }
        // Reached only through a break, so id names the first child that returned null, turned
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
