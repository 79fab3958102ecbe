/*
 * Binds the gallery_video_item layout, whose FrameLayout root holds a ControlPanel, a cover
 * ImageView and a HackVideoView. inflate builds the tree from the layout and passes it to bind.
 * bind finds each of the three children by id and throws a NullPointerException naming the first
 * one it cannot find, so every field of a returned instance is set.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.video.ControlPanel;
import com.briberex.mimolite.video.HackVideoView;

import social.cyberflow.zapry.R;

public final class GalleryVideoItemBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final ControlPanel controlPanel;

  @NonNull public final ImageView coverIv;

  @NonNull public final HackVideoView hackVideoView;

  public GalleryVideoItemBinding(
      @NonNull FrameLayout root,
      @NonNull ControlPanel controlPanel,
      @NonNull ImageView coverIv,
      @NonNull HackVideoView hackVideoView) {
    this.root = root;
    this.controlPanel = controlPanel;
    this.coverIv = coverIv;
    this.hackVideoView = hackVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams for the root. Attaching is done by the explicit
    // addView below when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is controlPanel, then coverIv, then hackVideoView; if coverIv and
    // hackVideoView are both absent, the exception names coverIv.
    missingId: {
      id = R.id.controlPanel;
      ControlPanel controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.hackVideoView;
      HackVideoView hackVideoView = ViewBindings.findChildViewById(rootView, id);
      if (hackVideoView == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException.
      return new GalleryVideoItemBinding((FrameLayout) rootView, controlPanel, coverIv,
          hackVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
