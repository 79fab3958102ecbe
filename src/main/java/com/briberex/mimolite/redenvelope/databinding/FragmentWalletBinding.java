/*
 * Keeps references to twenty-one views of the fragment_wallet layout under a ConstraintLayout
 * root. These include two CardView containers, a nested ConstraintLayout, a Group, a ProgressBar,
 * an editable text field and a button. Callers inflate the layout through one of the inflate
 * methods, or call bind on an inflated tree. bind looks up every id in name order, and only when
 * all are found does it pass them, in field order, to the constructor. If any lookup fails,
 * nothing is constructed, and a NullPointerException names the first missing id. The references
 * are final, but the views remain mutable parts of the live tree.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final CardView cardWalletHash;

  /**
   * This is a second ConstraintLayout, found by the cl_main id inside the root. It is a different
   * object from rootView, so changes to one do not apply to the other.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MaterialDivider divider;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Toggling this one field can therefore show or hide several views at once. bind looks it up
   * like any other child.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as AppCompatAutoCompleteTextView, an EditText subclass. Unlike the AppCompatTextView
   * fields, it accepts typed input and can show a suggestion dropdown.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvExpectedFormalities;

  @NonNull
  public final AppCompatTextView tvRechargeHint;

  /**
   * Typed as AppCompatButton rather than a text view, so it is clickable by default, unlike the
   * AppCompatTextView fields around it.
   */
  @NonNull
  public final AppCompatButton tvSubmit;

  @NonNull
  public final AppCompatTextView tvTokenUnitName;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmountCurrency;

  @NonNull
  public final AppCompatTextView tvTotalAmountTitle;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  @NonNull
  public final AppCompatTextView tvWalletHash;

  @NonNull
  public final AppCompatTextView tvWalletHint;

  @NonNull
  public final AppCompatTextView tvWalletTitle;

  @NonNull
  public final AppCompatTextView tvWithdrawOrRecharge;

  /**
   * Most arguments share the type AppCompatTextView, so swapping two of them compiles silently and
   * binds the wrong view to a field. Calls must follow the field order exactly, as bind does.
   */
  public FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardWallet,
      @NonNull CardView cardWalletHash, @NonNull ConstraintLayout clMain,
      @NonNull MaterialDivider divider, @NonNull Group groupAmount,
      @NonNull AppCompatImageView ivCurrency, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatAutoCompleteTextView tvAmount, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvExpectedFormalities, @NonNull AppCompatTextView tvRechargeHint,
      @NonNull AppCompatButton tvSubmit, @NonNull AppCompatTextView tvTokenUnitName,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvTotalAmountCurrency,
      @NonNull AppCompatTextView tvTotalAmountTitle, @NonNull AppCompatTextView tvWalletBalance,
      @NonNull AppCompatTextView tvWalletHash, @NonNull AppCompatTextView tvWalletHint,
      @NonNull AppCompatTextView tvWalletTitle, @NonNull AppCompatTextView tvWithdrawOrRecharge) {
    // Each assignment copies the reference only. The binding and the view tree share the same view
    // objects, so changes made through a field show up on screen.
    this.rootView = rootView;
    this.cardWallet = cardWallet;
    this.cardWalletHash = cardWalletHash;
    this.clMain = clMain;
    this.divider = divider;
    this.groupAmount = groupAmount;
    this.ivCurrency = ivCurrency;
    this.pbLoading = pbLoading;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvExpectedFormalities = tvExpectedFormalities;
    this.tvRechargeHint = tvRechargeHint;
    this.tvSubmit = tvSubmit;
    this.tvTokenUnitName = tvTokenUnitName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCurrency = tvTotalAmountCurrency;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletHash = tvWalletHash;
    this.tvWalletHint = tvWalletHint;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWithdrawOrRecharge = tvWithdrawOrRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root have nothing to resolve against until
    // the caller attaches the returned tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not the layout root that bind
    // needs. So the tree is inflated unattached and added afterwards. Passing parent still gives
    // the root layout params of the parent's type. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The twenty-one lookups run in id-name order, and the first null breaks out with id still set
    // to that lookup. For example, if card_wallet_hash is found but cl_main is missing, the
    // lookups from divider onward never run, and the error names cl_main.
    missingId: {
      id = R.id.card_wallet;
      CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.card_wallet_hash;
      CardView cardWalletHash = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletHash == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_amount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatAutoCompleteTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_expected_formalities;
      AppCompatTextView tvExpectedFormalities = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedFormalities == null) {
        break missingId;
      }

      id = R.id.tv_recharge_hint;
      AppCompatTextView tvRechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_token_unit_name;
      AppCompatTextView tvTokenUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenUnitName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_currency;
      AppCompatTextView tvTotalAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_title;
      AppCompatTextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_hash;
      AppCompatTextView tvWalletHash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletHash == null) {
        break missingId;
      }

      id = R.id.tv_wallet_hint;
      AppCompatTextView tvWalletHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletHint == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_or_recharge;
      AppCompatTextView tvWithdrawOrRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawOrRecharge == null) {
        break missingId;
      }

      // The casted root and the twenty-one found views go to the constructor in field order. A
      // layout whose root is not a ConstraintLayout throws ClassCastException here, after every
      // lookup has passed.
      return new FragmentWalletBinding((ConstraintLayout) rootView, cardWallet, cardWalletHash,
          clMain, divider, groupAmount, ivCurrency, pbLoading, tvAmount, tvCurrency,
          tvExpectedFormalities, tvRechargeHint, tvSubmit, tvTokenUnitName, tvTotalAmount,
          tvTotalAmountCurrency, tvTotalAmountTitle, tvWalletBalance, tvWalletHash, tvWalletHint,
          tvWalletTitle, tvWithdrawOrRecharge);
    }
    // Reports the failing id by its full resource name, ending in id/ and the entry name. Callers
    // must expect a NullPointerException from bind and from both inflate methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
