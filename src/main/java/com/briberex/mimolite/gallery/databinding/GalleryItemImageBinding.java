/*
 * Binds the gallery_item_image layout: a FrameLayout root holding two FrameLayout children and one
 * MojitoView, all required. inflate builds the layout and delegates to bind, which resolves each
 * child by id in the order imageCoverLayout, loadingLayout, mojitoView and stops at the first one
 * absent. A successful bind yields an instance whose four final fields are all non-null.
 */
package com.briberex.mimolite.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.gallery.MojitoView;

import social.cyberflow.zapry.R;

public final class GalleryItemImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageCoverLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final MojitoView mojitoView;

  public GalleryItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageCoverLayout, @NonNull FrameLayout loadingLayout,
      @NonNull MojitoView mojitoView) {
    this.rootView = rootView;
    this.imageCoverLayout = imageCoverLayout;
    this.loadingLayout = loadingLayout;
    this.mojitoView = mojitoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers holding a view already inflated from this layout can bind it directly and skip
   * inflate. The root must be a FrameLayout because of the cast at the end.
   */
  @NonNull
  public static GalleryItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageCoverLayout;
      FrameLayout imageCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mojitoView;
      MojitoView mojitoView = ViewBindings.findChildViewById(rootView, id);
      if (mojitoView == null) {
        break missingId;
      }

      return new GalleryItemImageBinding((FrameLayout) rootView, imageCoverLayout, loadingLayout,
          mojitoView);
    }
    // Reached only through a break, so id names the first missing view. If only mojitoView is
    // absent, the message ends with its resource name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
