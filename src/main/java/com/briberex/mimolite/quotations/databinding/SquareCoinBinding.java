/*
 * Wraps the square_coin layout: a square root container holding currency, movement and price text
 * views, kept in final fields so callers can set them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id and calls the
 * constructor only after all three are found, so a returned binding never holds a missing view.
 * getRoot returns the container for the caller to place.
 */
package com.briberex.mimolite.quotations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.SquareConstraintLayout;

import social.cyberflow.zapry.R;

public final class SquareCoinBinding implements ViewBinding {
  @NonNull
  public final SquareConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvMovement;

  @NonNull
  public final AppCompatTextView tvPrice;

  public SquareCoinBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvMovement,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvMovement = tvMovement;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater take layout params from it.
    // Attaching by hand afterwards gives bind the same root in both cases.
    View root = inflater.inflate(R.layout.square_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_movement;
      AppCompatTextView tvMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvMovement == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a SquareConstraintLayout; any other root
      // type throws ClassCastException here.
      return new SquareCoinBinding((SquareConstraintLayout) rootView, tvCurrency, tvMovement,
          tvPrice);
    }
    // Reached only through a break, with id still set to the view that was not found. For a layout
    // lacking tv_price, this yields a name ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
