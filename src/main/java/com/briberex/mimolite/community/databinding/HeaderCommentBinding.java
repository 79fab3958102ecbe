/*
 * Gives typed access to a comment header layout: a LinearLayout root holding an avatar
 * ShapeableImageView, a LinkTextView for the content and two TextViews. inflate builds the tree
 * from the layout resource and always finishes by calling bind, which can also wrap a tree already
 * inflated elsewhere. bind resolves the four children by id in a fixed order and throws with the
 * resource name of the first one missing. A binding it returns therefore has every field set to a
 * view from the same tree.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class HeaderCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final LinkTextView contentTextview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView subheadTv;

  public HeaderCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull LinkTextView contentTextview,
      @NonNull TextView nameTv, @NonNull TextView subheadTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTextview = contentTextview;
    this.nameTv = nameTv;
    this.subheadTv = subheadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the header root and not the parent, while the parent
    // still shapes the root's layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.header_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run avatar_iv, content_textview, name_tv, subhead_tv; if several are missing, only
      // the earliest in this order reaches the error.
      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_textview;
      LinkTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      // Example: with name_tv absent, avatar_iv and content_textview succeed, id becomes
      // R.id.name_tv, the check breaks out, and subhead_tv is never looked up.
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

      // The header root must be a LinearLayout for this cast to succeed.
      return new HeaderCommentBinding((LinearLayout) rootView, avatarIv, contentTextview, nameTv,
          subheadTv);
    }
    // getResourceName converts the failing int id into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
