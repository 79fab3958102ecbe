/*
 * Gives typed access to a removable picture grid cell: a SquareConstraintLayout root holding a
 * ShapeableImageView, a remove ImageView and a play-icon ImageView. inflate builds the tree from
 * the layout resource and passes its root to bind; bind can also wrap a tree built elsewhere. bind
 * resolves the three children by id in a fixed order and throws naming the first missing one, so
 * every field of a returned binding holds a view.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.SquareConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class GriditemPictureDeleteBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView playIv;

  public GriditemPictureDeleteBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivRemove,
      @NonNull ImageView playIv) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemPictureDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemPictureDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the cell root instead of the parent, which still
    // supplies layout params; the manual addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.griditem_picture_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemPictureDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run iv_image, iv_remove, play_iv; for example, if iv_remove and play_iv are both
      // absent, id is R.id.iv_remove at the break and only that id is reported.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareConstraintLayout; any other type throws
      // ClassCastException.
      return new GriditemPictureDeleteBinding((SquareConstraintLayout) rootView, ivImage, ivRemove,
          playIv);
    }
    // getResourceName resolves the failing id to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
