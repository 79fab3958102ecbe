/*
 * Binds one comment list item: a ConstraintLayout root holding author, name and subhead TextViews,
 * a ShapeableImageView avatar, a LinkTextView for content, a PraiseTextView, a RepliesLinearLayout
 * and a LinearLayout for hot comments. inflate builds the tree unattached and adds it to viewRoot
 * only on request, then bind resolves all eight children by ID. The nested checks mean
 * construction happens only when every child exists; otherwise the first missing ID is reported.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.briberex.mimolite.community.widget.PraiseTextView;
import com.briberex.mimolite.community.widget.RepliesLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

/**
 * ViewBinding class for the {@code listitem_comment.xml} layout.
 * Can be used as following:
 * ListitemCommentBinding binding = ListitemCommentBinding.inflate(inflater);
 */
public final class ListitemCommentBinding implements ViewBinding {
    /**
     * Root view of layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView authorTv;
    @NonNull
    public final ShapeableImageView avatarIv;
    @NonNull
    public final LinkTextView contentTextview;
    @NonNull
    public final PraiseTextView likeTv;
    @NonNull
    public final RepliesLinearLayout linearLayoutForListView;
    @NonNull
    public final LinearLayout llHotComment;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView subheadTv;

    @NonNull
    public static ListitemCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewRoot, boolean z) {
        // Inflating against viewRoot without attaching keeps the parent's layout parameters on the
        // root while letting the z flag decide whether addView is called; z true requires a
        // non-null viewRoot.
        View inflate = layoutInflater.inflate(R.layout.listitem_comment, viewRoot, false);
        if (z) {
            viewRoot.addView(inflate);
        }
        return bind(inflate);
    }

   

    @NonNull
    public static ListitemCommentBinding bind(@NonNull View view) {
        // i is reassigned before each of the eight lookups, so on failure it names exactly the
        // child that was absent; for example, a layout lacking only ll_hot_comment fails at the
        // sixth lookup with i set to ll_hot_comment.
        int i = R.id.author_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.author_tv);
        if (textView != null) {
            i = R.id.avatar_iv;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatar_iv);
            if (shapeableImageView != null) {
                i = R.id.content_textview;
                // Each lookup is cast to the expected widget class, so a child with the right ID
                // but a different type throws ClassCastException instead of the missing-view
                // message.
                LinkTextView linkTextView = (LinkTextView) ViewBindings.findChildViewById(view, R.id.content_textview);
                if (linkTextView != null) {
                    i = R.id.like_tv;
                    PraiseTextView praiseTextView = (PraiseTextView) ViewBindings.findChildViewById(view, R.id.like_tv);
                    if (praiseTextView != null) {
                        i = R.id.linearLayoutForListView;
                        RepliesLinearLayout repliesLinearLayout = (RepliesLinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutForListView);
                        if (repliesLinearLayout != null) {
                            i = R.id.ll_hot_comment;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_hot_comment);
                            if (linearLayout != null) {
                                i = R.id.name_tv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                                if (textView2 != null) {
                                    i = R.id.subhead_tv;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.subhead_tv);
                                    if (textView3 != null) {
                                        // Arguments follow the order of the lookups, with the root
                                        // cast to ConstraintLayout first; reordering them would
                                        // put views into the wrong fields, since several share the
                                        // TextView type.
                                        return new ListitemCommentBinding((ConstraintLayout) view, textView, shapeableImageView, linkTextView, praiseTextView, repliesLinearLayout, linearLayout, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Each field takes the parameter at the same position, so authorTv, nameTv and subheadTv are
     * distinguished only by argument order.
     */
    public ListitemCommentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ShapeableImageView shapeableImageView, @NonNull LinkTextView linkTextView, @NonNull PraiseTextView praiseTextView, @NonNull RepliesLinearLayout repliesLinearLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.authorTv = textView;
        this.avatarIv = shapeableImageView;
        this.contentTextview = linkTextView;
        this.likeTv = praiseTextView;
        this.linearLayoutForListView = repliesLinearLayout;
        this.llHotComment = linearLayout;
        this.nameTv = textView2;
        this.subheadTv = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed at construction, which is the view the caller
        // places in its parent.
        return this.rootView;
    }
}
