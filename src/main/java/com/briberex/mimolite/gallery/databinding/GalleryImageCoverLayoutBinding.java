/*
 * Binds the gallery_image_cover_layout layout, whose root must be a FrameLayout, to its single
 * required TextView child. The inflate overloads create the layout and hand its root to bind,
 * which finds the child by id and either returns the binding or throws.
 */
package com.briberex.mimolite.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class GalleryImageCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView seeTargetImageTv;

  public GalleryImageCoverLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView seeTargetImageTv) {
    this.rootView = rootView;
    this.seeTargetImageTv = seeTargetImageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind receives it, and a non-null
    // parent still supplies its layout params. Attaching happens only afterward, through addView.
    View root = inflater.inflate(R.layout.gallery_image_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageCoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seeTargetImageTv;
      TextView seeTargetImageTv = ViewBindings.findChildViewById(rootView, id);
      if (seeTargetImageTv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here instead of reaching the missing-view path.
      return new GalleryImageCoverLayoutBinding((FrameLayout) rootView, seeTargetImageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
