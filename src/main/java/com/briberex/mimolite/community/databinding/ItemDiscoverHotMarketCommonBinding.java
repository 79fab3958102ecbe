/*
 * Binds the item_discover_hot_market_common layout, a ConstraintLayout root with an icon, four
 * YXTextView fields and a divider. Either inflate overload produces the tree and passes it on to
 * bind, which also serves trees inflated elsewhere. bind looks up the six children by id in a
 * fixed order. It returns a new instance with final references only when all of them exist;
 * otherwise it throws, naming the first missing id.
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

import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverHotMarketCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundV2ImageView ivMarketIcon;

  @NonNull
  public final YXTextView tvMarketName;

  @NonNull
  public final YXTextView tvMarketTips;

  @NonNull
  public final YXTextView tvPrice;

  @NonNull
  public final YXTextView tvPriceChangeRate;

  /**
   * Typed as plain View, so the divider id matches a view of any class.
   */
  @NonNull
  public final View vDivider;

  /**
   * Accepts the views without checking them; only bind ensures they were all found.
   */
  public ItemDiscoverHotMarketCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundV2ImageView ivMarketIcon, @NonNull YXTextView tvMarketName,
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
  public static ItemDiscoverHotMarketCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotMarketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, and false keeps the inflater from
    // attaching it.
    View root = inflater.inflate(R.layout.item_discover_hot_market_common, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverHotMarketCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If tv_price and v_divider are both missing, the tv_price check fails first and that id is
    // the one reported.
    missingId: {
      id = R.id.iv_market_icon;
      RoundV2ImageView ivMarketIcon = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemDiscoverHotMarketCommonBinding((ConstraintLayout) rootView, ivMarketIcon,
          tvMarketName, tvMarketTips, tvPrice, tvPriceChangeRate, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
