/*
 * Gives typed access to the views of the item_banner_integral layout: a ConstraintLayout root with
 * eight required descendants. Both inflate methods end in bind, which finds each child by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. Only a
 * root where all eight are present yields a binding. getRoot returns the same ConstraintLayout
 * that bind was given.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemBannerIntegralBinding implements ViewBinding {
  /**
   * Filled from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIntegral;

  @NonNull
  public final AppCompatImageView ivIntegralBanner;

  /**
   * Declared as a plain View, so its lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View ivIntegralBannerMask;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvPointPlayToEarn;

  @NonNull
  public final AppCompatTextView tvPointZapIntoWeb3;

  /**
   * Stores references only; bind reaches this constructor just after every lookup has returned a
   * view, so fields built that way are never null.
   */
  public ItemBannerIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIntegral, @NonNull AppCompatImageView ivIntegralBanner,
      @NonNull View ivIntegralBannerMask, @NonNull ProgressBar pbLevel,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvPointPlayToEarn, @NonNull AppCompatTextView tvPointZapIntoWeb3) {
    this.rootView = rootView;
    this.ivIntegral = ivIntegral;
    this.ivIntegralBanner = ivIntegralBanner;
    this.ivIntegralBannerMask = ivIntegralBannerMask;
    this.pbLevel = pbLevel;
    this.tvIntegral = tvIntegral;
    this.tvLevel = tvLevel;
    this.tvPointPlayToEarn = tvPointPlayToEarn;
    this.tvPointZapIntoWeb3 = tvPointZapIntoWeb3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated ConstraintLayout rather than
    // parent. The optional addView attaches it afterward, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIntegralBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Setting id before each search means a break leaves it naming the first absent view. For
    // example, a layout lacking pb_level passes the three image and mask lookups, breaks with id
    // equal to R.id.pb_level, and never searches the four text views.
    missingId: {
      id = R.id.iv_integral;
      AppCompatImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_integral_banner;
      AppCompatImageView ivIntegralBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralBanner == null) {
        break missingId;
      }

      id = R.id.iv_integral_banner_mask;
      View ivIntegralBannerMask = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralBannerMask == null) {
        break missingId;
      }

      id = R.id.pb_level;
      // The generic result is cast to ProgressBar on assignment; a view with this id of another
      // class throws ClassCastException instead of being treated as missing.
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_point_play_to_earn;
      AppCompatTextView tvPointPlayToEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPlayToEarn == null) {
        break missingId;
      }

      id = R.id.tv_point_zap_into_web3;
      AppCompatTextView tvPointZapIntoWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointZapIntoWeb3 == null) {
        break missingId;
      }

      // Reached only when all eight locals are non-null; the root cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new ItemBannerIntegralBinding((ConstraintLayout) rootView, ivIntegral, ivIntegralBanner,
          ivIntegralBannerMask, pbLevel, tvIntegral, tvLevel, tvPointPlayToEarn,
          tvPointZapIntoWeb3);
    }
    // Reports the failed id by its resource name, for example iv_integral_banner_mask, rather than
    // as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
