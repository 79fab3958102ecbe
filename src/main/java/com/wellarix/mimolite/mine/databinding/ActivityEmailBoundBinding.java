/*
 * Exposes the activity_email_bound layout as eight typed child fields plus its ConstraintLayout
 * root. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing root to bind. bind searches for each child by id in a fixed order and returns a binding
 * only when all eight exist. The first one not found ends the search and raises an exception
 * naming its resource entry.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

/**
 * The fields are final and set once in the constructor, so a binding always refers to the same
 * view objects.
 */
public final class ActivityEmailBoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons are typed PureColorButton. A view of another class under btn_change_account or
   * btn_unbind_email fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final PureColorButton btnChangeAccount;

  @NonNull
  public final PureColorButton btnUnbindEmail;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivAccountBound;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar tbAccountBound;

  @NonNull
  public final TextView tvBoundTips;

  @NonNull
  public final TextView tvEmailAccount;

  /**
   * No validation happens here; the constructor trusts the caller, and bind supplies only views it
   * has found.
   */
  public ActivityEmailBoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnChangeAccount, @NonNull PureColorButton btnUnbindEmail,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull ImageView ivAccountBound,
      @NonNull ImageView ivBack, @NonNull Toolbar tbAccountBound, @NonNull TextView tvBoundTips,
      @NonNull TextView tvEmailAccount) {
    this.rootView = rootView;
    this.btnChangeAccount = btnChangeAccount;
    this.btnUnbindEmail = btnUnbindEmail;
    this.immView = immView;
    this.ivAccountBound = ivAccountBound;
    this.ivBack = ivBack;
    this.tbAccountBound = tbAccountBound;
    this.tvBoundTips = tvBoundTips;
    this.tvEmailAccount = tvEmailAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBoundBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because LayoutInflater would then return the
    // parent, not the root that bind must receive.
    View root = inflater.inflate(R.layout.activity_email_bound, parent, false);
    // When the flag is true, the parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already-inflated view, as long as it is a ConstraintLayout and contains all
   * eight ids.
   */
  @NonNull
  public static ActivityEmailBoundBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id"; the first missing view breaks out and is reported.
    int id;
    missingId: {
      // The search order fixes the error. If iv_back and tv_email_account are both absent, id
      // still equals R.id.iv_back when the block is left, so only iv_back is named.
      id = R.id.btn_change_account;
      PureColorButton btnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccount == null) {
        break missingId;
      }

      id = R.id.btn_unbind_email;
      PureColorButton btnUnbindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbindEmail == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_account_bound;
      ImageView ivAccountBound = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBound == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_account_bound;
      Toolbar tbAccountBound = ViewBindings.findChildViewById(rootView, id);
      if (tbAccountBound == null) {
        break missingId;
      }

      id = R.id.tv_bound_tips;
      TextView tvBoundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundTips == null) {
        break missingId;
      }

      id = R.id.tv_email_account;
      TextView tvEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAccount == null) {
        break missingId;
      }

      // The cast of the root happens last, so a non-ConstraintLayout root fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityEmailBoundBinding((ConstraintLayout) rootView, btnChangeAccount,
          btnUnbindEmail, immView, ivAccountBound, ivBack, tbAccountBound, tvBoundTips,
          tvEmailAccount);
    }
    // The numeric id becomes a package:type/entry name; an id the resources don't know makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced. It signals
    // that a required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
