/*
 * Binds a row whose ConstraintLayout root is also exposed as clNoContent, alongside a FrameLayout,
 * an AppCompatImageView and a TextView. bind takes the root as clNoContent without a lookup. It
 * then fetches the other three children by id and throws, naming the first one missing.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemNoSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoContent;

  @NonNull
  public final FrameLayout flSpace;

  @NonNull
  public final AppCompatImageView ivNoContent;

  @NonNull
  public final TextView tvNoContent;

  public ItemNoSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoContent, @NonNull FrameLayout flSpace,
      @NonNull AppCompatImageView ivNoContent, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.clNoContent = clNoContent;
    this.flSpace = flSpace;
    this.ivNoContent = ivNoContent;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_no_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoSearchResultBinding bind(@NonNull View rootView) {
    // clNoContent needs no id lookup because it is the root cast directly. rootView and
    // clNoContent are therefore the same object, and a wrong root type throws ClassCastException
    // before any child is checked.
    ConstraintLayout clNoContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Only the three real children go through the labeled block, so only their ids can appear in
      // the missing-view message.
      id = R.id.fl_space;
      FrameLayout flSpace = ViewBindings.findChildViewById(rootView, id);
      if (flSpace == null) {
        break missingId;
      }

      id = R.id.iv_no_content;
      AppCompatImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clNoContent.
      return new ItemNoSearchResultBinding((ConstraintLayout) rootView, clNoContent, flSpace,
          ivNoContent, tvNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
