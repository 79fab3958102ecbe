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

import net.mikaelzero.mojito.view.sketch.core.SketchImageView;

import social.cyberflow.zapry.R;

/**
 * Binding for activity_large_emotion_preview: the zoomable emotion image and a back button over it, under a
 * FrameLayout root.
 */
public final class ActivityLargeEmotionPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SketchImageView imageView;

  @NonNull
  public final ImageView ivCreateBack;

  private ActivityLargeEmotionPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull SketchImageView imageView, @NonNull ImageView ivCreateBack) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCreateBack = ivCreateBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeEmotionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeEmotionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_large_emotion_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeEmotionPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      SketchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCreateBack;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      return new ActivityLargeEmotionPreviewBinding((FrameLayout) rootView, imageView, ivCreateBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
