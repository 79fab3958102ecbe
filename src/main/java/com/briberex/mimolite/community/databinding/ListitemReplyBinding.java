/*
 * Binds one reply list item: a ConstraintLayout root containing a ShapeableImageView avatar, a
 * LinkTextView for content and name and subhead TextViews. The inflate overloads produce an
 * unattached view, attach it to viewRoot when asked, and hand it to bind, which resolves the four
 * children and throws NullPointerException naming the first absent ID. These children use the same
 * IDs as the comment item's avatar, content, name and subhead views.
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

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

/**
 * ViewBinding class for the {@code listitem_reply.xml} layout.
 * Can be used as following:
 * ListitemReplyBinding binding = ListitemReplyBinding.inflate(inflater);
 */
public final class ListitemReplyBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarIv;
    @NonNull
    public final LinkTextView contentTextview;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView subheadTv;

    @NonNull
    public static ListitemReplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // addView runs only for z true, so the one-argument overload returns a detached view the
        // caller must add; viewRoot must be non-null whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.listitem_reply, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

   

    @NonNull
    public static ListitemReplyBinding bind(@NonNull View view) {
        // The first lookup fails with i still at avatar_iv; each later failure names the ID
        // assigned just before it, such as subhead_tv when the first three children exist.
        int i = R.id.avatar_iv;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatar_iv);
        if (shapeableImageView != null) {
            i = R.id.content_textview;
            // A child with the right ID but not a LinkTextView fails the cast with
            // ClassCastException.
            LinkTextView linkTextView = (LinkTextView) ViewBindings.findChildViewById(view, R.id.content_textview);
            if (linkTextView != null) {
                i = R.id.name_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                if (textView != null) {
                    i = R.id.subhead_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subhead_tv);
                    if (textView2 != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed.
                        return new ListitemReplyBinding((ConstraintLayout) view, shapeableImageView, linkTextView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * The two TextView parameters are told apart only by position: the first fills nameTv, the
     * second subheadTv.
     */
    public ListitemReplyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull LinkTextView linkTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.avatarIv = shapeableImageView;
        this.contentTextview = linkTextView;
        this.nameTv = textView;
        this.subheadTv = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
