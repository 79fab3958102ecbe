/*
 * Binds the back arrow, done button and title of layout_text_button_title into the view it is
 * inflated into, which serves as the binding's root. inflate adds the layout to the given parent
 * and binds that parent. bind finds the three IDs in order and throws NullPointerException naming
 * the first one absent, so the fields are all non-null once a binding exists.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * View binding for the title bar's merge layout (back arrow, title, done button), inflated into
 * the title bar view itself.
 */
public final class LayoutTextButtonTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every binding comes through bind and its per-view null checks.
   */
  private LayoutTextButtonTitleBinding(@NonNull View rootView, @NonNull ImageView ivBackArrow,
      @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextButtonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is passed straight to inflate; with a parent present, the inflated views are attached
    // to it.
    inflater.inflate(R.layout.layout_text_button_title, parent);
    // Binds parent itself, so getRoot later returns the container the caller supplied.
    return bind(parent);
  }

  @NonNull
  public static LayoutTextButtonTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and carries the failing ID in id to the code below.
    missingId: {
      id = R.id.iv_back_arrow;
      // findChildViewById gives null rather than an exception when nothing below rootView has the
      // ID.
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View; no cast can fail here.
      return new LayoutTextButtonTitleBinding(rootView, ivBackArrow, tvDone, tvTitle);
    }
    // The readable resource name makes the exception show which of the three views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
