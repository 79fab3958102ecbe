/*
 * Wraps the dialog_connect_wallet layout so callers get typed references to its views instead of
 * calling findViewById themselves. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each of the 16 required child views by id and then builds the binding around
 * the root. If any lookup fails, no binding is returned and the missing id's name is thrown
 * instead. Every field is final and set once in the constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class DialogConnectWalletBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind fills it by casting the given view to ConstraintLayout, so a
   * layout whose root has another type fails at that cast with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PureColorButton btnNegative;

  @NonNull
  public final PureColorButton btnPositive;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CircleImageView ivCurrencyIcon;

  @NonNull
  public final AppCompatImageView ivDAppIcon;

  @NonNull
  public final LinearLayoutCompat layoutLink;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  @NonNull
  public final AppCompatTextView tvCurrencyName;

  @NonNull
  public final AppCompatTextView tvDAppLink;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references exactly as given, with no checks of its own. Going through bind is what
   * guarantees that none of them is null.
   */
  public DialogConnectWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnNegative, @NonNull PureColorButton btnPositive,
      @NonNull MaterialDivider divider, @NonNull AppCompatImageView ivClose,
      @NonNull CircleImageView ivCurrencyIcon, @NonNull AppCompatImageView ivDAppIcon,
      @NonNull LinearLayoutCompat layoutLink, @NonNull Space space,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceTitle, @NonNull AppCompatTextView tvCurrencyName,
      @NonNull AppCompatTextView tvDAppLink, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.ivDAppIcon = ivDAppIcon;
    this.layoutLink = layoutLink;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCurrencyName = tvCurrencyName;
    this.tvDAppLink = tvDAppLink;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller places into a window
   * or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root's XML layout attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static DialogConnectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and a non-null parent still
    // supplies matching LayoutParams. Attaching happens separately below, so both paths reach bind
    // the same way.
    View root = inflater.inflate(R.layout.dialog_connect_wallet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view surfaces as an exception before the caller ever
    // receives the binding.
    return bind(root);
  }

  /**
   * Checks each required id in field order below rootView and builds the binding only if all 16
   * are found. An id that is found but has an unexpected view type is not caught here.
   */
  @NonNull
  public static DialogConnectWalletBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw.
    missingId: {
      id = R.id.btn_negative;
      PureColorButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      PureColorButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_currency_icon;
      CircleImageView ivCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_d_app_icon;
      AppCompatImageView ivDAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_link;
      LinearLayoutCompat layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      AppCompatTextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      AppCompatTextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_d_app_link;
      AppCompatTextView tvDAppLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDAppLink == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast is the only step
      // that can still fail.
      return new DialogConnectWalletBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          divider, ivClose, ivCurrencyIcon, ivDAppIcon, layoutLink, space, tvAddress, tvBalance,
          tvBalanceTitle, tvCurrencyName, tvDAppLink, tvDesc, tvHint, tvTitle);
    }
    // getResourceName turns the numeric id into its "package:type/name" form. For example, if only
    // tv_hint is absent, the first 14 lookups succeed, the block is left at tv_hint, and the
    // message names that entry, such as "…:id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
