/*
 * Holds typed references to the logo, amount, amount-unit, chain-name and token-name views of the
 * item_my_pocket_money_token layout. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each required child by id and returns a binding only when all five are
 * found. bind also works on a tree inflated elsewhere. The fields are final, so a binding always
 * reflects the views found at bind time.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemMyPocketMoneyTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final YXTextView tvAmount;

  @NonNull
  public final YXTextView tvAmountUnit;

  @NonNull
  public final YXTextView tvChainName;

  @NonNull
  public final YXTextView tvTokenName;

  public ItemMyPocketMoneyTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull YXTextView tvAmount, @NonNull YXTextView tvAmountUnit,
      @NonNull YXTextView tvChainName, @NonNull YXTextView tvTokenName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAmount = tvAmount;
    this.tvAmountUnit = tvAmountUnit;
    this.tvChainName = tvChainName;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPocketMoneyTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPocketMoneyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately, so the returned view is always the layout root. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_pocket_money_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPocketMoneyTokenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id of the first absent view.
    // A layout lacking tv_amount_unit reports that name even if tv_chain_name is also absent.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YXTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      YXTextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      YXTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      YXTextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemMyPocketMoneyTokenBinding((ConstraintLayout) rootView, ivLogo, tvAmount,
          tvAmountUnit, tvChainName, tvTokenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
