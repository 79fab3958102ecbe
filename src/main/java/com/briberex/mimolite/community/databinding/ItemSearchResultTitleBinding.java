/*
 * Binds an item_search_result_title layout: a ConstraintLayout root holding a FrameLayout, an
 * AppCompatTextView title and a divider view. inflate creates the tree and passes it to bind. bind
 * finds the three children by id in order and throws naming the first one that is absent, so every
 * binding it returns has all three views.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemSearchResultTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mdSearchResult;

  @NonNull
  public final AppCompatTextView tvSearchResultTitle;

  @NonNull
  public final View vDivider;

  /**
   * Stores the views as given; bind is where their presence is checked.
   */
  public ItemSearchResultTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mdSearchResult, @NonNull AppCompatTextView tvSearchResultTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.mdSearchResult = mdSearchResult;
    this.tvSearchResultTitle = tvSearchResultTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. The false flag keeps the returned view the layout
    // root, which bind needs, and attaching is done just below instead.
    View root = inflater.inflate(R.layout.item_search_result_title, parent, false);
    // If true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTitleBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that after a break it holds the id of the view that was
    // not found. For example, if md_search_result is present but tv_search_result_title is not,
    // the search ends there and v_divider is never searched.
    missingId: {
      id = R.id.md_search_result;
      FrameLayout mdSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mdSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search_result_title;
      AppCompatTextView tvSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All three children exist here. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemSearchResultTitleBinding((ConstraintLayout) rootView, mdSearchResult,
          tvSearchResultTitle, vDivider);
    }
    // The resource name, not the raw integer, goes into the exception so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
