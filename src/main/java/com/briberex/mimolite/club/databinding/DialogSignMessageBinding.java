/*
 * Gives typed access to the views of the dialog_sign_message layout: a ConstraintLayout root plus
 * two PureColorButtons, two AppCompatImageViews, a CircleImageView, a LinearLayoutCompat, a
 * NestedScrollView, nine AppCompatTextViews, a MaterialDivider, a Space and a plain View. inflate
 * and bind follow one path: the layout is inflated, optionally attached to a parent, and then bind
 * resolves all nineteen ID-based children in order before calling the constructor. Any missing
 * child aborts with an exception that names it, so a holder returned by bind has no null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class DialogSignMessageBinding implements ViewBinding {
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

  /**
   * Declared as CircleImageView, unlike the other two image fields, so the view with
   * iv_currency_icon must be that class or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final CircleImageView ivCurrencyIcon;

  @NonNull
  public final AppCompatImageView ivDAppIcon;

  @NonNull
  public final LinearLayoutCompat layoutLink;

  /**
   * As a NestedScrollView it hosts one direct child, which scrolls when it is larger than the
   * view's bounds.
   */
  @NonNull
  public final NestedScrollView layoutSigningMessage;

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
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSigning;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so bind accepts any view class carrying v_background; callers that need
   * more than View methods must cast.
   */
  @NonNull
  public final View vBackground;

  /**
   * Parameter order must match the call at the end of bind; many parameters share the
   * AppCompatTextView type, so a swap would still compile and wire the wrong text views.
   */
  public DialogSignMessageBinding(@NonNull ConstraintLayout root,
      @NonNull PureColorButton btnNegative, @NonNull PureColorButton btnPositive,
      @NonNull MaterialDivider divider, @NonNull AppCompatImageView ivClose,
      @NonNull CircleImageView ivCurrencyIcon, @NonNull AppCompatImageView ivDAppIcon,
      @NonNull LinearLayoutCompat layoutLink, @NonNull NestedScrollView layoutSigningMessage,
      @NonNull Space space, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceTitle,
      @NonNull AppCompatTextView tvCurrencyName, @NonNull AppCompatTextView tvDAppLink,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSigning, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBackground) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.ivDAppIcon = ivDAppIcon;
    this.layoutLink = layoutLink;
    this.layoutSigningMessage = layoutSigningMessage;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCurrencyName = tvCurrencyName;
    this.tvDAppLink = tvDAppLink;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvSigning = tvSigning;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given,
    // which is the view bind expects; the parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_sign_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignMessageBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Lookups follow field order, and id is reassigned before each one, so the error always names
    // the first absent view; for example, if btn_negative and btn_positive exist but divider does
    // not, the message names divider and the remaining sixteen views are never searched.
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

      id = R.id.layout_signing_message;
      NestedScrollView layoutSigningMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSigningMessage == null) {
        break missingId;
      }

      // Space is a layout-only view, yet it is still required; removing space from the layout
      // breaks bind like any other missing ID.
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

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_signing;
      AppCompatTextView tvSigning = ViewBindings.findChildViewById(rootView, id);
      if (tvSigning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the checks; passing it means every one of the nineteen lookups returned a view.
      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all nineteen children were found.
      return new DialogSignMessageBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          divider, ivClose, ivCurrencyIcon, ivDAppIcon, layoutLink, layoutSigningMessage, space,
          tvAddress, tvBalance, tvBalanceTitle, tvCurrencyName, tvDAppLink, tvDesc, tvMessage,
          tvSigning, tvTitle, vBackground);
    }
    // getResourceName converts the stored int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
