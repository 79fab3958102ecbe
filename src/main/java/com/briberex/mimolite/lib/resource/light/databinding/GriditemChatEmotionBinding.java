/*
 * Wraps the griditem_chat_emotion layout, whose root view is itself the image view, so rootView
 * and ivEmoji refer to the same AppCompatImageView. bind does no id lookup; it only checks the
 * given view for null and casts it.
 */
package com.briberex.mimolite.lib.resource.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class GriditemChatEmotionBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivEmoji;

  public GriditemChatEmotionBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemChatEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemChatEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.griditem_chat_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemChatEmotionBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an AppCompatImageView.
    AppCompatImageView ivEmoji = (AppCompatImageView) rootView;

    return new GriditemChatEmotionBinding((AppCompatImageView) rootView, ivEmoji);
  }
}
