/*
 * Inflates or wraps the item_recommend_app layout and keeps its ConstraintLayout root, one image
 * view and three text views in final fields. Both inflate overloads create the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order and builds the holder only when all
 * four are found. A missing child ends the lookups and throws a NullPointerException naming that
 * id's resource, so a returned holder never carries a null field.
 */
package com.briberex.mimolite.club.databinding;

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

/**
 * 推荐应用
 */
public final class ItemRecommendAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvAppDesc;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvSet;

    public ItemRecommendAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
            @NonNull TextView tvAppDesc, @NonNull TextView tvAppName, @NonNull TextView tvSet) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.tvAppDesc = tvAppDesc;
        this.tvAppName = tvAppName;
        this.tvSet = tvSet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so parent only supplies layout parameters, and attaching is
     * done separately with addView. When attachToParent is true, parent must be non-null because
     * addView is called on it directly.
     */
    @NonNull
    public static ItemRecommendAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendAppBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        // Each failed lookup breaks out of this block while id still holds the view being
        // searched, so the code below reports exactly that view. For example, if iv_app_icon is
        // found but tv_app_desc is not, the message ends with the full resource name of
        // tv_app_desc.
        missingId: {
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_desc;
            TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAppDesc == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all four children were found.
            return new ItemRecommendAppBinding((ConstraintLayout) rootView, ivAppIcon, tvAppDesc, tvAppName, tvSet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
