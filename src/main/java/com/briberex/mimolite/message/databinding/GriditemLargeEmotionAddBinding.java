/*
 * Binds the add cell of the large emotion grid. No child lookup is done: bind treats the root view
 * itself as the add image, so rootView and addIv hold the same object.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briberex.mimolite.common.widget.SquareShapeImageView;

import social.cyberflow.zapry.R;

public final class GriditemLargeEmotionAddBinding implements ViewBinding {
  @NonNull
  public final SquareShapeImageView rootView;

  @NonNull
  public final SquareShapeImageView addIv;

  public GriditemLargeEmotionAddBinding(@NonNull SquareShapeImageView rootView,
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
  public static GriditemLargeEmotionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemLargeEmotionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.griditem_large_emotion_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemLargeEmotionAddBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the child lookups that the other bindings do.
    // With no child ids there is no missing-id error, only this one for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself makes addIv an alias of rootView. A root of any other type throws
    // ClassCastException here.
    SquareShapeImageView addIv = (SquareShapeImageView) rootView;

    return new GriditemLargeEmotionAddBinding((SquareShapeImageView) rootView, addIv);
  }
}
