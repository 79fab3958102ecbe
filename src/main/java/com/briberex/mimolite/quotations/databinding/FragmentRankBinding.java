/*
 * Holds typed references to the fragment_rank views under a ConstraintLayout root: a RecyclerView
 * plus four LinearLayouts, four image views and four text views. inflate loads the layout and
 * defers to bind, which looks up all thirteen required children by id in a fixed order. The
 * instance is constructed only after every lookup succeeds, so no field is null once an object
 * exists. The first id not found stops binding and is reported by name in a NullPointerException.
 * Fields are final and never reassigned.
 */
package com.briberex.mimolite.quotations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNameColum;

  @NonNull
  public final AppCompatImageView ivPriceColum;

  @NonNull
  public final AppCompatImageView ivPriceMovementColum;

  @NonNull
  public final AppCompatImageView ivVolumeColum;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPriceMovement;

  @NonNull
  public final LinearLayout layoutVolume;

  /**
   * This is the only list view bound here; nothing in this class sets its adapter or layout
   * manager, so the caller must.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvNameColum;

  @NonNull
  public final AppCompatTextView tvPriceColum;

  @NonNull
  public final AppCompatTextView tvPriceMovementColum;

  @NonNull
  public final AppCompatTextView tvVolumeColum;

  public FragmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNameColum, @NonNull AppCompatImageView ivPriceColum,
      @NonNull AppCompatImageView ivPriceMovementColum,
      @NonNull AppCompatImageView ivVolumeColum, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutPriceMovement,
      @NonNull LinearLayout layoutVolume, @NonNull RecyclerView rec,
      @NonNull AppCompatTextView tvNameColum, @NonNull AppCompatTextView tvPriceColum,
      @NonNull AppCompatTextView tvPriceMovementColum,
      @NonNull AppCompatTextView tvVolumeColum) {
    this.rootView = rootView;
    this.ivNameColum = ivNameColum;
    this.ivPriceColum = ivPriceColum;
    this.ivPriceMovementColum = ivPriceMovementColum;
    this.ivVolumeColum = ivVolumeColum;
    this.layoutName = layoutName;
    this.layoutPrice = layoutPrice;
    this.layoutPriceMovement = layoutPriceMovement;
    this.layoutVolume = layoutVolume;
    this.rec = rec;
    this.tvNameColum = tvNameColum;
    this.tvPriceColum = tvPriceColum;
    this.tvPriceMovementColum = tvPriceMovementColum;
    this.tvVolumeColum = tvVolumeColum;
  }

  /**
   * Returns the same ConstraintLayout that bind cast the bound view to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent is used only for layout
    // params. The manual addView needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the missing
    // view's id for the message. If rec is absent, id equals R.id.rec and the four text view
    // lookups after it are skipped.
    missingId: {
      id = R.id.iv_name_colum;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      AppCompatImageView ivNameColum = ViewBindings.findChildViewById(rootView, id);
      if (ivNameColum == null) {
        break missingId;
      }

      id = R.id.iv_price_colum;
      AppCompatImageView ivPriceColum = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceColum == null) {
        break missingId;
      }

      id = R.id.iv_price_movement_colum;
      AppCompatImageView ivPriceMovementColum = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceMovementColum == null) {
        break missingId;
      }

      id = R.id.iv_volume_colum;
      AppCompatImageView ivVolumeColum = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeColum == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_price_movement;
      LinearLayout layoutPriceMovement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceMovement == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      LinearLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_name_colum;
      AppCompatTextView tvNameColum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameColum == null) {
        break missingId;
      }

      id = R.id.tv_price_colum;
      AppCompatTextView tvPriceColum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceColum == null) {
        break missingId;
      }

      id = R.id.tv_price_movement_colum;
      AppCompatTextView tvPriceMovementColum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMovementColum == null) {
        break missingId;
      }

      id = R.id.tv_volume_colum;
      AppCompatTextView tvVolumeColum = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeColum == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new FragmentRankBinding((ConstraintLayout) rootView, ivNameColum, ivPriceColum,
          ivPriceMovementColum, ivVolumeColum, layoutName, layoutPrice, layoutPriceMovement,
          layoutVolume, rec, tvNameColum, tvPriceColum, tvPriceMovementColum, tvVolumeColum);
    }
    // Reached only through a break, with id naming the first absent view; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
