/*
 * Gives typed access to a media grid cell: a FrameLayout root holding a ShapeableImageView, a
 * play-icon ImageView and a TextView. inflate builds the tree from the layout resource and passes
 * its root to bind; bind can also wrap a tree already inflated elsewhere. bind resolves the three
 * children by id in a fixed order and throws naming the first missing one, so a returned binding
 * has no empty field.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class GriditemMediaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageview;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView tvPicNum;

  public GriditemMediaBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imageview,
      @NonNull ImageView playIv, @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.playIv = playIv;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the cell root rather than the parent, while the parent
    // still shapes its layout params; addView below needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.griditem_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run imageview, play_iv, tv_pic_num; for example, with play_iv missing the loop
      // never reaches tv_pic_num and the error names play_iv.
      id = R.id.imageview;
      ShapeableImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // The cell root must be a FrameLayout for this cast to succeed.
      return new GriditemMediaBinding((FrameLayout) rootView, imageview, playIv, tvPicNum);
    }
    // getResourceName converts the failing id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
