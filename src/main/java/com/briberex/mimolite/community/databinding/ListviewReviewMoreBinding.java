/*
 * Binds the listview_review_more layout, whose root is itself a TextView. The binding therefore
 * has no child lookups and exposes that one view under two fields.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import social.cyberflow.zapry.R;

public final class ListviewReviewMoreBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView moreTv;

  /**
   * bind passes rootView for both arguments, so root and moreTv refer to the same object.
   */
  public ListviewReviewMoreBinding(@NonNull TextView root, @NonNull TextView moreTv) {
    this.root = root;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ListviewReviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewReviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_review_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewReviewMoreBinding bind(@NonNull View rootView) {
    // With no ids to look up, null is the only failure checked. It is reported as a
    // NullPointerException naming rootView, not a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or passed root is not a TextView.
    TextView moreTv = (TextView) rootView;

    return new ListviewReviewMoreBinding((TextView) rootView, moreTv);
  }
}
