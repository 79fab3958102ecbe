/*
 * Binds the private policy layout to its title bar views and web view, with a LinearLayout as
 * root. inflate builds the tree and passes it to bind; bind finds the five children in order,
 * throws with the first missing id's name, and otherwise constructs the binding.
 */
package com.briberex.mimolite.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ActivityPrivatePolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPropertyMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvWeb;

  /**
   * Stores the five children and the root without checks; bind has already ensured none is
   * missing.
   */
  public ActivityPrivatePolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBackArrow,
      @NonNull ImageView ivPropertyMore, @NonNull TextView tvTitle, @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBackArrow = ivBackArrow;
    this.ivPropertyMore = ivPropertyMore;
    this.tvTitle = tvTitle;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent shapes the layout params, while false returns the layout root itself; a
    // true attachToParent then adds it below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_private_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id just searched for, so a break reports the first view not found. For
    // example, if tv_title were missing, the three views before it would resolve and the message
    // would name tv_title alone.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_property_more;
      ImageView ivPropertyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPropertyMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_web;
      // The layout must declare a WebView under this id; a view of another class throws
      // ClassCastException here rather than breaking.
      WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPrivatePolicyBinding((LinearLayout) rootView, clTitle, ivBackArrow,
          ivPropertyMore, tvTitle, wvWeb);
    }
    // Looks up the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
