/*
 * Binds the item_discover_hot_market_group_title layout, a ConstraintLayout root holding two
 * YXTextView children, tvMore and tvTitle. Both inflate overloads route the new tree into bind.
 * bind looks the two children up by id and either returns an instance with final references to
 * them or throws, naming the missing one.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverHotMarketGroupTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YXTextView tvMore;

  @NonNull
  public final YXTextView tvTitle;

  public ItemDiscoverHotMarketGroupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull YXTextView tvMore, @NonNull YXTextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverHotMarketGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotMarketGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters only. Attaching is done below when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_discover_hot_market_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverHotMarketGroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // tv_more is checked first, so if both ids are missing the error names tv_more.
    missingId: {
      id = R.id.tv_more;
      YXTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root for the cast.
      return new ItemDiscoverHotMarketGroupTitleBinding((ConstraintLayout) rootView, tvMore,
          tvTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
