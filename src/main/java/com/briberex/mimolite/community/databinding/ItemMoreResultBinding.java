/*
 * Binds a row with a ConstraintLayout root holding a single AppCompatTextView. bind requires that
 * child and throws NullPointerException with its resource name if it is absent, so a binding
 * returned by bind has both fields set.
 */
package com.briberex.mimolite.community.databinding;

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

public final class ItemMoreResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMoreSearchResult;

  public ItemMoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMoreSearchResult) {
    this.rootView = rootView;
    this.tvMoreSearchResult = tvMoreSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached and without parent-derived layout params; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup because the code after the labeled block reads it to name the
      // missing view.
      id = R.id.tv_more_search_result;
      AppCompatTextView tvMoreSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSearchResult == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, instead of
      // the missing-view error.
      return new ItemMoreResultBinding((ConstraintLayout) rootView, tvMoreSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
