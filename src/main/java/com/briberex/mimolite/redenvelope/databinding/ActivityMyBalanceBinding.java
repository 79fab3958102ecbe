/*
 * Holds the ten child views of the activity_my_balance layout under a ConstraintLayout root: two
 * PureColorButtons, two images, five text views and an ImmersiveStatusBarSpaceView. inflate builds
 * the tree, and bind finds each child by id from btn_recharge to v_immersive. The binding is
 * constructed only when all ten are present; otherwise bind throws naming the first absent id.
 * getRoot hands back the root for the caller to display.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class ActivityMyBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons use the PureColorButton type, so a view of another class under btn_recharge or
   * btn_withdraw makes bind fail with a ClassCastException at the assignment instead of returning
   * null.
   */
  @NonNull
  public final PureColorButton btnRecharge;

  @NonNull
  public final PureColorButton btnWithdraw;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceCurrency;

  @NonNull
  public final AppCompatTextView tvBalanceLog;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvCurrencySub;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  /**
   * Assigns the references unchecked. Only bind verifies that each one was found, so direct
   * callers take on that duty.
   */
  public ActivityMyBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnRecharge, @NonNull PureColorButton btnWithdraw,
      @NonNull AppCompatImageView ivBackArrow, @NonNull AppCompatImageView ivCurrency,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceCurrency,
      @NonNull AppCompatTextView tvBalanceLog, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvCurrencySub, @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.btnWithdraw = btnWithdraw;
    this.ivBackArrow = ivBackArrow;
    this.ivCurrency = ivCurrency;
    this.tvBalance = tvBalance;
    this.tvBalanceCurrency = tvBalanceCurrency;
    this.tvBalanceLog = tvBalanceLog;
    this.tvCurrency = tvCurrency;
    this.tvCurrencySub = tvCurrencySub;
    this.vImmersive = vImmersive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its declared layout width
    // and height are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attachment happens
    // separately so bind is always handed the inflated root.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order, buttons first and vImmersive last. If tv_balance and v_immersive
    // are both absent, id stops at tv_balance and only that name is reported.
    missingId: {
      id = R.id.btn_recharge;
      PureColorButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      PureColorButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_currency;
      AppCompatTextView tvBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.tv_balance_log;
      AppCompatTextView tvBalanceLog = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLog == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_sub;
      AppCompatTextView tvCurrencySub = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySub == null) {
        break missingId;
      }

      // This is the final check. After it passes, id is not read again.
      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      // Five adjacent arguments are AppCompatTextView, so their order must mirror the
      // constructor's parameters; a swap would still compile and wire the wrong view to a field.
      return new ActivityMyBalanceBinding((ConstraintLayout) rootView, btnRecharge, btnWithdraw,
          ivBackArrow, ivCurrency, tvBalance, tvBalanceCurrency, tvBalanceLog, tvCurrency,
          tvCurrencySub, vImmersive);
    }
    // Reached only by a break, with id naming the first view not found. getResourceName gives its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
