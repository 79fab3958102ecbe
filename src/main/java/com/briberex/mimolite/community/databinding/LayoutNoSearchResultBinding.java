/*
 * Binds the no-search-result layout, which inflate attaches directly into a required parent before
 * bind looks up an ImageView and a TextView among that parent's children. The parent becomes
 * rootView, and a missing child stops binding with NullPointerException.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * ViewBinding class for the {@code layout_no_search_result.xml} layout.
 * Can be used as following:
 * LayoutNoSearchResultBinding binding = LayoutNoSearchResultBinding.bind(view);
 */
public final class LayoutNoSearchResultBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvText;

    @NonNull
    public static LayoutNoSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewRoot) {
        // A null parent throws NullPointerException with message parent before any inflation
        // happens.
        if (viewRoot != null) {
            layoutInflater.inflate(R.layout.layout_no_search_result, viewRoot);
            return bind(viewRoot);
        }
        throw new NullPointerException("parent");
    }

   

    @NonNull
    public static LayoutNoSearchResultBinding bind(@NonNull View view) {
        // i is advanced to each ID just before its lookup, so the thrown message names the first
        // child not found, such as tv_text when only the image is present.
        int i = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageView != null) {
            i = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
            if (textView != null) {
                return new LayoutNoSearchResultBinding(view, imageView, textView);
            }
        }
        // getResourceName turns the int ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public LayoutNoSearchResultBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = view;
        this.ivImage = imageView;
        this.tvText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
