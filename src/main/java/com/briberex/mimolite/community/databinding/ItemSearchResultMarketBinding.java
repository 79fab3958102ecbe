/*
 * Binds an item_search_result_market layout: a ConstraintLayout root with a circular icon, name
 * and tips texts, price and price-change-rate texts, and a divider. The inflate overloads build
 * the view tree and pass it to bind. bind looks up the six children by id in a fixed order and
 * either returns a binding holding all of them or throws on the first one that is absent. bind can
 * also be called directly on a view tree inflated elsewhere.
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

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemSearchResultMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivMarketIcon;

  @NonNull
  public final YXTextView tvMarketName;

  @NonNull
  public final YXTextView tvMarketTips;

  @NonNull
  public final YXTextView tvPrice;

  @NonNull
  public final YXTextView tvPriceChangeRate;

  @NonNull
  public final View vDivider;

  /**
   * Assigns the views without checks; only bind verifies that each one was found.
   */
  public ItemSearchResultMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivMarketIcon, @NonNull YXTextView tvMarketName,
      @NonNull YXTextView tvMarketTips, @NonNull YXTextView tvPrice,
      @NonNull YXTextView tvPriceChangeRate, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivMarketIcon = ivMarketIcon;
    this.tvMarketName = tvMarketName;
    this.tvMarketTips = tvMarketTips;
    this.tvPrice = tvPrice;
    this.tvPriceChangeRate = tvPriceChangeRate;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no LayoutParams from its XML and must be
    // given them when added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. That keeps the returned view the layout root for
    // bind, and the parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.item_search_result_market, parent, false);
    // Callers passing true must pass a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultMarketBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id records the view being looked for, so a break leaves it naming the
    // first missing one. For example, if tv_market_tips is absent, id ends as tv_market_tips and
    // tv_price onward are never searched.
    missingId: {
      id = R.id.iv_market_icon;
      CircleImageView ivMarketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketIcon == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      YXTextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_market_tips;
      YXTextView tvMarketTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTips == null) {
        break missingId;
      }

      id = R.id.tv_price;
      YXTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change_rate;
      YXTextView tvPriceChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeRate == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only reached after all six views were found. The root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new ItemSearchResultMarketBinding((ConstraintLayout) rootView, ivMarketIcon,
          tvMarketName, tvMarketTips, tvPrice, tvPriceChangeRate, vDivider);
    }
    // The numeric id is turned into its resource name so the error message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
