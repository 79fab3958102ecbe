/*
 * Binds the refresh-footer layout by inflating it straight into a given parent and then locating
 * four required children by ID: two ImageViews and two TextViews. inflate attaches the layout to
 * the parent and passes the parent to bind, so rootView is the parent itself rather than a
 * separate root. bind fails with NullPointerException on the first child it cannot find.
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
 * ViewBinding class for the {@code layout_discover_smart_refresh_footer.xml} layout.
 * Can be used as following:
 * LayoutDiscoverSmartRefreshFooterBinding binding = LayoutDiscoverSmartRefreshFooterBinding.bind(view);
 */
public final class LayoutDiscoverSmartRefreshFooterBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView srlClassicsArrow;
    @NonNull
    public final ImageView srlClassicsProgress;
    @NonNull
    public final TextView srlClassicsTitle;
    @NonNull
    public final TextView tvViewMore;


    @NonNull
    public static LayoutDiscoverSmartRefreshFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewRoot) {
        if (viewRoot != null) {
            layoutInflater.inflate(R.layout.layout_discover_smart_refresh_footer, viewRoot);
            return bind(viewRoot);
        }
        throw new NullPointerException("parent");
    }

   

    @NonNull
    public static LayoutDiscoverSmartRefreshFooterBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception can
        // name that ID; for example, if the arrow is found but the progress view is not, i is
        // srl_classics_progress at the throw.
        int i = R.id.srl_classics_arrow;
        // findChildViewById searches the children of view, not view itself, and returns null when
        // the ID is absent.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.srl_classics_arrow);
        if (imageView != null) {
            i = R.id.srl_classics_progress;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.srl_classics_progress);
            if (imageView2 != null) {
                i = R.id.srl_classics_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.srl_classics_title);
                if (textView != null) {
                    i = R.id.tv_view_more;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_view_more);
                    if (textView2 != null) {
                        // imageView2, the progress view, is passed last to match the constructor's
                        // parameter order.
                        return new LayoutDiscoverSmartRefreshFooterBinding(view, imageView, textView, textView2,imageView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Parameters are in a different order from the fields: the second ImageView, last in the list,
     * becomes srlClassicsProgress.
     */
    public LayoutDiscoverSmartRefreshFooterBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2,
                                                    @NonNull ImageView imageView2) {
        this.rootView = view;
        this.srlClassicsArrow = imageView;
        this.srlClassicsProgress=imageView2;
        this.srlClassicsTitle = textView;
        this.tvViewMore = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
