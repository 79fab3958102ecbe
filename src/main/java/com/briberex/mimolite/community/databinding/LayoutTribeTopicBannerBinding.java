/*
 * Binds the tribe topic banner layout: a ConstraintLayout root with name and subtitle TextViews
 * and an ImmersiveStatusBarSpaceView. inflate creates the view tree and optionally attaches it to
 * viewRoot, and bind then checks for the three children in a fixed order, naming the first missing
 * ID in a NullPointerException before any cast of the root.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

/**
 * ViewBinding class for the {@code layout_tribe_topic_banner.xml} layout.
 * Can be used as following:
 * LayoutTribeTopicBannerBinding binding = LayoutTribeTopicBannerBinding.inflate(inflater);
 */
public final class LayoutTribeTopicBannerBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final ImmersiveStatusBarSpaceView vImmersive;

    @NonNull
    public static LayoutTribeTopicBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTribeTopicBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // The root is inflated unattached; adding it to viewRoot is done separately and only when
        // z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_tribe_topic_banner, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

  

    @NonNull
    public static LayoutTribeTopicBannerBinding bind(@NonNull View view) {
        // Lookups run name_tv, then subtitle_tv, then v_immersive; if name_tv is present but
        // subtitle_tv is not, i equals subtitle_tv when the throw is reached.
        int i = R.id.name_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
        if (textView != null) {
            i = R.id.subtitle_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_tv);
            if (textView2 != null) {
                i = R.id.v_immersive;
                // The result is cast to ImmersiveStatusBarSpaceView, so a view with this ID of
                // another type fails with ClassCastException rather than the missing-view message.
                ImmersiveStatusBarSpaceView immersiveStatusBarSpaceView = (ImmersiveStatusBarSpaceView) ViewBindings.findChildViewById(view, R.id.v_immersive);
                if (immersiveStatusBarSpaceView != null) {
                    // The root is cast to ConstraintLayout here, after all children are confirmed
                    // present.
                    return new LayoutTribeTopicBannerBinding((ConstraintLayout) view, textView, textView2, immersiveStatusBarSpaceView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public LayoutTribeTopicBannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImmersiveStatusBarSpaceView immersiveStatusBarSpaceView) {
        this.rootView = constraintLayout;
        this.nameTv = textView;
        this.subtitleTv = textView2;
        this.vImmersive = immersiveStatusBarSpaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
