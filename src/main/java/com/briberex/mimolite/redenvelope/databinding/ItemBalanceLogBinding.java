/*
 * Keeps references to the five text views of the item_balance_log layout under a ConstraintLayout
 * root. The one-argument inflate passes a null parent. The three-argument form lets a caller
 * supply a parent so the root gets matching layout params. Both reach bind, which looks up tv_act,
 * tv_balance, tv_month, tv_options and tv_time in that order and throws on the first one that is
 * absent.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemBalanceLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAct;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvOptions;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * All five text arguments share one type, so their order matters. A swapped pair compiles but
   * puts the wrong view behind each field.
   */
  public ItemBalanceLogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAct,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvOptions, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvAct = tvAct;
    this.tvBalance = tvBalance;
    this.tvMonth = tvMonth;
    this.tvOptions = tvOptions;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind gets the layout root, not the parent. It is added
    // only when requested, and a requested attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_balance_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break exits the block with id set to the lookup that failed. If tv_month is absent, tv_act
    // and tv_balance have already been found, but the error names tv_month, and tv_options and
    // tv_time are never looked up.
    missingId: {
      id = R.id.tv_act;
      AppCompatTextView tvAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAct == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_options;
      AppCompatTextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBalanceLogBinding((ConstraintLayout) rootView, tvAct, tvBalance, tvMonth,
          tvOptions, tvTime);
    }
    // The full resource name of the failing id goes into the exception message, so the missing
    // entry can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
