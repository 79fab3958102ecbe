/*
 * Binds a ConstraintLayout root that holds a single required AppCompatTextView, tvNoMatchTip.
 * inflate creates the layout and hands it to bind, which finds the tip view or throws with its
 * resource name.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemNoMatchSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoMatchTip;

  public ItemNoMatchSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNoMatchTip) {
    this.rootView = rootView;
    this.tvNoMatchTip = tvNoMatchTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMatchSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMatchSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_match_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMatchSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break means tv_no_match_tip itself is absent, so the exception
    // always names that id.
    missingId: {
      id = R.id.tv_no_match_tip;
      // The generic lookup casts to AppCompatTextView at assignment, so a view with this id of
      // another type throws ClassCastException rather than breaking out.
      AppCompatTextView tvNoMatchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNoMatchSearchResultBinding((ConstraintLayout) rootView, tvNoMatchTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
