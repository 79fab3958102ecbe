/*
 * Gives typed access to a grid cell whose whole layout is a single SquareShapeImageView. inflate
 * builds it from the layout resource and passes it to bind, which looks up no children and stores
 * the root view in both fields.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briberex.mimolite.common.widget.SquareShapeImageView;

import social.cyberflow.zapry.R;

public final class GriditemPictureAddBinding implements ViewBinding {
  @NonNull
  public final SquareShapeImageView rootView;

  @NonNull
  public final SquareShapeImageView addIv;

  public GriditemPictureAddBinding(@NonNull SquareShapeImageView rootView,
      @NonNull SquareShapeImageView addIv) {
    this.rootView = rootView;
    this.addIv = addIv;
  }

  @Override
  @NonNull
  public SquareShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view returned is the image view itself; attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.griditem_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemPictureAddBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so a null root is the only failure reported here, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // addIv and rootView end up as the same object; the cast throws ClassCastException if the root
    // is not a SquareShapeImageView.
    SquareShapeImageView addIv = (SquareShapeImageView) rootView;

    return new GriditemPictureAddBinding((SquareShapeImageView) rootView, addIv);
  }
}
