/*
 * Binds a hot-keyword list item: a LinearLayout root with description, name, rank and tag
 * TextViews and a rank ImageView. inflate creates the tree unattached, adds it to viewRoot only
 * when z is true, and passes it to bind. bind looks up the five children in a fixed order and
 * reports the first one missing through a NullPointerException carrying its resource name.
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
 * ViewBinding class for the {@code listitem_hot_keyword.xml} layout.
 * Can be used as following:
 * ListitemHotKeywordBinding binding = ListitemHotKeywordBinding.inflate(inflater);
 */
public final class ListitemHotKeywordBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageView rankIv;
    @NonNull
    public final TextView rankTv;
    @NonNull
    public final TextView tagTv;

    @NonNull
    public static ListitemHotKeywordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemHotKeywordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // The inflated view is the layout's own root, so rootView is this new LinearLayout and not
        // viewRoot.
        View inflate = layoutInflater.inflate(R.layout.listitem_hot_keyword, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

 

    @NonNull
    public static ListitemHotKeywordBinding bind(@NonNull View view) {
        // Order of lookups is desc_tv, name_tv, rank_iv, rank_tv, tag_tv; when rank_iv is missing,
        // the first two succeed and the message names rank_iv.
        int i = R.id.desc_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.desc_tv);
        if (textView != null) {
            i = R.id.name_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
            if (textView2 != null) {
                i = R.id.rank_iv;
                // rank_iv is an ImageView while rank_tv is a TextView; both are required, so a
                // layout must contain the two.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.rank_iv);
                if (imageView != null) {
                    i = R.id.rank_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.rank_tv);
                    if (textView3 != null) {
                        i = R.id.tag_tv;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tag_tv);
                        if (textView4 != null) {
                            // All five children are checked before the root is cast to
                            // LinearLayout.
                            return new ListitemHotKeywordBinding((LinearLayout) view, textView, textView2, imageView, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Four TextView parameters share a type, so their positions alone decide which of descTv,
     * nameTv, rankTv and tagTv each fills.
     */
    public ListitemHotKeywordBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.descTv = textView;
        this.nameTv = textView2;
        this.rankIv = imageView;
        this.rankTv = textView3;
        this.tagTv = textView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
