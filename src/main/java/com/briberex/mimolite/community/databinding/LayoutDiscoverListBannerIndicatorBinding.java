/*
 * Wraps an inflated banner-indicator layout whose root is a ConstraintLayout and exposes only that
 * root, with no child views looked up. Both inflate overloads end in bind, which casts the given
 * view to ConstraintLayout and hands it to the constructor.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

/**
 * ViewBinding class for the {@code layout_discover_list_banner_indicator.xml} layout.
 * Can be used as following:
 * LayoutDiscoverListBannerIndicatorBinding binding = LayoutDiscoverListBannerIndicatorBinding.inflate(inflater);
 */
public final class LayoutDiscoverListBannerIndicatorBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static LayoutDiscoverListBannerIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDiscoverListBannerIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view; adding happens only when z is true, and then viewRoot must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_discover_list_banner_indicator, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

   

    @NonNull
    public static LayoutDiscoverListBannerIndicatorBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with message rootView; a non-null view that is
        // not a ConstraintLayout fails the cast with ClassCastException.
        if (view != null) {
            return new LayoutDiscoverListBannerIndicatorBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
    public LayoutDiscoverListBannerIndicatorBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
