/*
 * Binds a ConstraintLayout row with five required children: two ConstraintLayouts, an
 * AppCompatImageView, a RecyclerView and an AppCompatTextView. inflate builds the row from its
 * layout and hands it to bind, which fetches the children by id in a fixed order and throws on the
 * first absent one. Each lookup result is assigned through the generic return type of
 * ViewBindings.findChildViewById. A view with the right id but the wrong class therefore fails
 * with ClassCastException at that assignment, not with the missing-view message.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemNewDiscoverHotClubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClubItem;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final RecyclerView rvHotClub;

  @NonNull
  public final AppCompatTextView tvRecommendTribe;

  public ItemNewDiscoverHotClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClubItem, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivRightArrow, @NonNull RecyclerView rvHotClub,
      @NonNull AppCompatTextView tvRecommendTribe) {
    this.rootView = rootView;
    this.clClubItem = clClubItem;
    this.clTitle = clTitle;
    this.ivRightArrow = ivRightArrow;
    this.rvHotClub = rvHotClub;
    this.tvRecommendTribe = tvRecommendTribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDiscoverHotClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDiscoverHotClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_discover_hot_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDiscoverHotClubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so if several ids are absent only the first is reported;
    // cl_club_item is checked before cl_title, and so on.
    missingId: {
      id = R.id.cl_club_item;
      ConstraintLayout clClubItem = ViewBindings.findChildViewById(rootView, id);
      if (clClubItem == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // rvHotClub is returned as a bare RecyclerView; nothing here sets an adapter or a layout
      // manager on it.
      id = R.id.rv_hot_club;
      RecyclerView rvHotClub = ViewBindings.findChildViewById(rootView, id);
      if (rvHotClub == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tribe;
      AppCompatTextView tvRecommendTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTribe == null) {
        break missingId;
      }

      return new ItemNewDiscoverHotClubBinding((ConstraintLayout) rootView, clClubItem, clTitle,
          ivRightArrow, rvHotClub, tvRecommendTribe);
    }
    // This point is reached only through a break, with id holding the missing child's id; the
    // thrown exception carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
