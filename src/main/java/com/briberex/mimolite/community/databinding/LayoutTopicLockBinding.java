/*
 * Binds the topic-lock layout, a LinearLayout root with a required ImageView and TextView. Either
 * inflate path ends in bind, which resolves both children by ID, casts the root and stores all
 * three in final fields for later access through getRoot and the public fields.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * ViewBinding class for the {@code layout_topic_lock.xml} layout.
 * Can be used as following:
 * LayoutTopicLockBinding binding = LayoutTopicLockBinding.inflate(inflater);
 */
public final class LayoutTopicLockBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvText;

    @NonNull
    public static LayoutTopicLockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTopicLockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // With z false, as in the one-argument overload, the view is returned unattached and the
        // caller must add it; with z true viewRoot cannot be null.
        View inflate = layoutInflater.inflate(R.layout.layout_topic_lock, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

   

    @NonNull
    public static LayoutTopicLockBinding bind(@NonNull View view) {
        // If iv_image is missing, i still holds that ID and the message names it; tv_text is named
        // only when the image was found.
        int i = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageView != null) {
            i = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
            if (textView != null) {
                return new LayoutTopicLockBinding(imageView, (LinearLayout) view, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * The root arrives as the second argument, between the two child views.
     */
    public LayoutTopicLockBinding(@NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivImage = imageView;
        this.tvText = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
