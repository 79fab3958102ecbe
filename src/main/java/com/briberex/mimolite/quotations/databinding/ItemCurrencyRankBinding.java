/*
 * Holds typed references to the item_currency_rank views under a ConstraintLayout root: a
 * MaterialDivider, a CircleImageView, a FrameLayout, a LinearLayoutCompat and four text views.
 * inflate loads the layout and delegates to bind. bind locates the eight children in a fixed order
 * and constructs the instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. Field names such as tvPrice and layoutName
 * match ItemCurrencyDetailBinding, but divider and layoutMovement exist only here.
 */
package com.briberex.mimolite.quotations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ItemCurrencyRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final CircleImageView ivCurrency;

  /**
   * Typed as FrameLayout, unlike the LinearLayoutCompat layoutName; the view found for this id
   * must be of that class, or the assignment in bind throws.
   */
  @NonNull
  public final FrameLayout layoutMovement;

  @NonNull
  public final LinearLayoutCompat layoutName;

  @NonNull
  public final AppCompatTextView tvMovement;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvVolume;

  public ItemCurrencyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull CircleImageView ivCurrency,
      @NonNull FrameLayout layoutMovement, @NonNull LinearLayoutCompat layoutName,
      @NonNull AppCompatTextView tvMovement, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvVolume) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCurrency = ivCurrency;
    this.layoutMovement = layoutMovement;
    this.layoutName = layoutName;
    this.tvMovement = tvMovement;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the parent only shapes layout params. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_currency_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyRankBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // The label lets each failed lookup jump past the constructor. Because id is assigned before
    // every search, after a break it holds the first missing id; for example, it is
    // layout_movement when that view is absent, and the later checks never run.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null on no match. Its result is cast to the declared type, so a
      // view of another class throws ClassCastException instead.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      CircleImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layout_movement;
      FrameLayout layoutMovement = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovement == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayoutCompat layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_movement;
      AppCompatTextView tvMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvMovement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      AppCompatTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new ItemCurrencyRankBinding((ConstraintLayout) rootView, divider, ivCurrency,
          layoutMovement, layoutName, tvMovement, tvName, tvPrice, tvVolume);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
