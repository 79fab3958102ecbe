/*
 * Binds the listview_reply_textview layout, whose ConstraintLayout root holds six required
 * descendants. inflate produces the tree, and bind resolves each id in a fixed order. It returns a
 * holder only when all six exist and otherwise throws with the resource name of the first missing
 * id. Callers then reach the views through final fields instead of repeated lookups.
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
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ListviewReplyTextviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final LinkTextView linkTextview;

  @NonNull
  public final LinearLayout llHotComment;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView subheadTv;

  /**
   * authorTv, nameTv and subheadTv are all TextView, so swapping them in a call still compiles;
   * bind passes them in field order.
   */
  public ListviewReplyTextviewBinding(@NonNull ConstraintLayout root, @NonNull TextView authorTv,
      @NonNull ShapeableImageView avatarIv, @NonNull LinkTextView linkTextview,
      @NonNull LinearLayout llHotComment, @NonNull TextView nameTv, @NonNull TextView subheadTv) {
    this.root = root;
    this.authorTv = authorTv;
    this.avatarIv = avatarIv;
    this.linkTextview = linkTextview;
    this.llHotComment = llHotComment;
    this.nameTv = nameTv;
    this.subheadTv = subheadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListviewReplyTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewReplyTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent with a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.listview_reply_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewReplyTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id tracks the most recent lookup, so a break leaves it set to the missing view. For example,
    // with author_tv and avatar_iv present but link_textview absent, the third check breaks and
    // the message names link_textview. ll_hot_comment, name_tv and subhead_tv are then never
    // looked up.
    missingId: {
      id = R.id.author_tv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.link_textview;
      LinkTextView linkTextview = ViewBindings.findChildViewById(rootView, id);
      if (linkTextview == null) {
        break missingId;
      }

      id = R.id.ll_hot_comment;
      LinearLayout llHotComment = ViewBindings.findChildViewById(rootView, id);
      if (llHotComment == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.subhead_tv;
      TextView subheadTv = ViewBindings.findChildViewById(rootView, id);
      if (subheadTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ListviewReplyTextviewBinding((ConstraintLayout) rootView, authorTv, avatarIv,
          linkTextview, llHotComment, nameTv, subheadTv);
    }
    // getResourceName yields the qualified resource name instead of the integer id, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
