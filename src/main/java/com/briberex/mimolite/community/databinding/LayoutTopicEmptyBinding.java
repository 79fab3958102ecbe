/*
 * Binds the empty-topic layout, whose root is a LinearLayout holding a required ImageView and
 * TextView. The one-argument inflate delegates with no parent and no attach; the three-argument
 * one inflates, optionally adds the result to viewRoot, then calls bind, which looks up both
 * children and builds the binding.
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
 * ViewBinding class for the {@code layout_topic_empty.xml} layout.
 * Can be used as following:
 * LayoutTopicEmptyBinding binding = LayoutTopicEmptyBinding.inflate(inflater);
 */
public final class LayoutTopicEmptyBinding implements ViewBinding {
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
    public static LayoutTopicEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTopicEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // Passing viewRoot with attachToRoot false gives the inflated root its layout parameters
        // from the parent without adding it; when z is true the code adds it itself, so viewRoot
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.layout_topic_empty, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

   

    @NonNull
    public static LayoutTopicEmptyBinding bind(@NonNull View view) {
        int i = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageView != null) {
            i = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
            if (textView != null) {
                // The root is cast to LinearLayout only after both children are found; the
                // constructor takes the ImageView first and the root second.
                return new LayoutTopicEmptyBinding(imageView, (LinearLayout) view, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public LayoutTopicEmptyBinding(@NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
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
