/*
 * Binds the listview_comment_textview layout: a LinearLayoutCompat root holding an avatar image
 * and a LinkTextView. inflate builds the view tree and hands it to bind. bind looks up both
 * children by id and throws with the resource name of the first one not found.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ListviewCommentTextviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final LinkTextView linkTextview;

  public ListviewCommentTextviewBinding(@NonNull LinearLayoutCompat root,
      @NonNull ShapeableImageView avatarIv, @NonNull LinkTextView linkTextview) {
    this.root = root;
    this.avatarIv = avatarIv;
    this.linkTextview = linkTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ListviewCommentTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCommentTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's size attributes and lets the
    // caller decide whether to add the view. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.listview_comment_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCommentTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. avatar_iv
    // is checked first, so if both are missing the message names avatar_iv.
    missingId: {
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

      // Requires the root to be a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException, even though both lookups succeeded.
      return new ListviewCommentTextviewBinding((LinearLayoutCompat) rootView, avatarIv,
          linkTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
