/*
 * Binds the item_msg_inner_view_digital_currency layout, a ConstraintLayout with a
 * PureColorButton, a chain icon image, a RoundV2ImageView token icon, a LinearLayoutCompat chain
 * row and two YXTextView name labels. inflate builds the view tree and hands it to bind. bind
 * locates the six children by id in a fixed order. Callers get either a fully populated holder or
 * a NullPointerException naming the first id the layout lacks.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewDigitalCurrencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSubmit;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final RoundV2ImageView ivTokenIcon;

  /**
   * Held as a LinearLayoutCompat, so the view under ll_chain must be that class or a subclass, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llChain;

  @NonNull
  public final YXTextView tvChainName;

  @NonNull
  public final YXTextView tvTokenName;

  public ItemMsgInnerViewDigitalCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSubmit, @NonNull ImageView ivChainIcon,
      @NonNull RoundV2ImageView ivTokenIcon, @NonNull LinearLayoutCompat llChain,
      @NonNull YXTextView tvChainName, @NonNull YXTextView tvTokenName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivChainIcon = ivChainIcon;
    this.ivTokenIcon = ivTokenIcon;
    this.llChain = llChain;
    this.tvChainName = tvChainName;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root is created detached, and its XML layout
    // size attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout params without
    // adding it. The conditional addView then attaches it once if asked.
    View root = inflater.inflate(R.layout.item_msg_inner_view_digital_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewDigitalCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order is btn_submit, iv_chain_icon, iv_token_icon, ll_chain, tv_chain_name,
    // tv_token_name. Take a layout missing only tv_chain_name: the first four lookups succeed, id
    // is set to tv_chain_name, and the break skips tv_token_name entirely.
    missingId: {
      id = R.id.btn_submit;
      // The lookup's return type is taken from this declaration. A view of another class under
      // btn_submit fails with ClassCastException here, not with the null check below.
      PureColorButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      RoundV2ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_chain;
      LinearLayoutCompat llChain = ViewBindings.findChildViewById(rootView, id);
      if (llChain == null) {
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

      // The ConstraintLayout cast is done last, so a wrong root type is reported only after all
      // child lookups have passed.
      return new ItemMsgInnerViewDigitalCurrencyBinding((ConstraintLayout) rootView, btnSubmit,
          ivChainIcon, ivTokenIcon, llChain, tvChainName, tvTokenName);
    }
    // Runs only on the failure path, where id is the last id tried. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
