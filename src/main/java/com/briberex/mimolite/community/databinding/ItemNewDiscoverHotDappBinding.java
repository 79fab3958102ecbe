/*
 * Binds a ConstraintLayout row with two ConstraintLayout groups, an AppCompatImageView, a
 * RecyclerView and an AppCompatTextView. bind checks these five children in a fixed order. It
 * either returns a binding with all five found, or throws NullPointerException naming the first
 * absent id. Both inflate overloads build the row and pass it to bind.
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

public final class ItemNewDiscoverHotDappBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDappTitle;

  @NonNull
  public final ConstraintLayout clRecommendDapp;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final RecyclerView rvHotDapp;

  @NonNull
  public final AppCompatTextView tvRecommendDapp;

  public ItemNewDiscoverHotDappBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDappTitle, @NonNull ConstraintLayout clRecommendDapp,
      @NonNull AppCompatImageView ivRightArrow, @NonNull RecyclerView rvHotDapp,
      @NonNull AppCompatTextView tvRecommendDapp) {
    this.rootView = rootView;
    this.clDappTitle = clDappTitle;
    this.clRecommendDapp = clRecommendDapp;
    this.ivRightArrow = ivRightArrow;
    this.rvHotDapp = rvHotDapp;
    this.tvRecommendDapp = tvRecommendDapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDiscoverHotDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDiscoverHotDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_new_discover_hot_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDiscoverHotDappBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_dapp_title;
      ConstraintLayout clDappTitle = ViewBindings.findChildViewById(rootView, id);
      if (clDappTitle == null) {
        break missingId;
      }

      id = R.id.cl_recommend_dapp;
      ConstraintLayout clRecommendDapp = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendDapp == null) {
        break missingId;
      }

      // The same arrow id is used in the hot-club row binding. The search covers only this row's
      // descendants, so the shared name does not reach across rows.
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // As with the other children, a null result jumps past the constructor, so no binding is
      // built with missing views.
      id = R.id.rv_hot_dapp;
      RecyclerView rvHotDapp = ViewBindings.findChildViewById(rootView, id);
      if (rvHotDapp == null) {
        break missingId;
      }

      id = R.id.tv_recommend_dapp;
      AppCompatTextView tvRecommendDapp = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDapp == null) {
        break missingId;
      }

      return new ItemNewDiscoverHotDappBinding((ConstraintLayout) rootView, clDappTitle,
          clRecommendDapp, ivRightArrow, rvHotDapp, tvRecommendDapp);
    }
    // Example: a layout that lacks rv_hot_dapp but holds the three views checked before it reaches
    // here with id equal to R.id.rv_hot_dapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
