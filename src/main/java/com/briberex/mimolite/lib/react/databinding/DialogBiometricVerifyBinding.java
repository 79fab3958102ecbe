/*
 * Holds typed references to each view of the dialog_biometric_verify layout listed here, so
 * callers can reach them without their own lookups. A caller gets an instance from inflate, which
 * inflates the layout and hands the root to bind. It can also call bind directly on a view that is
 * already inflated. bind resolves each id in a fixed sequence. It either builds the binding from
 * all of them or throws, naming the first id it could not find. The instance holds nothing but
 * these final fields, which point at the live views of one inflated tree.
 */
package com.briberex.mimolite.lib.react.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.SquareShapeImageView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

/**
 * All fields are final and fixed at construction, so a fresh inflate yields a fresh set of
 * references tied to that new tree.
 */
public final class DialogBiometricVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   * Showing or hiding groupCurrency, groupNft or groupPassword therefore switches a whole set of
   * views together.
   */
  @NonNull
  public final Group groupCurrency;

  @NonNull
  public final Group groupNft;

  @NonNull
  public final Group groupPassword;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  /**
   * ivPassword0 through ivPassword5 are six separate fields bound to iv_password_0 through
   * iv_password_5. Code that wants them by position has to map an index to a field itself.
   */
  @NonNull
  public final SquareShapeImageView ivPassword0;

  @NonNull
  public final SquareShapeImageView ivPassword1;

  @NonNull
  public final SquareShapeImageView ivPassword2;

  @NonNull
  public final SquareShapeImageView ivPassword3;

  @NonNull
  public final SquareShapeImageView ivPassword4;

  @NonNull
  public final SquareShapeImageView ivPassword5;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutPassword;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNftName;

  @NonNull
  public final AppCompatTextView tvNftTokenId;

  @NonNull
  public final AppCompatTextView tvPayMethod;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWallet;

  /**
   * Stores the given views without checking them; the annotations only document that none may be
   * null, and bind is the path that actually checks it.
   */
  public DialogBiometricVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull AppCompatEditText etPassword,
      @NonNull Group groupCurrency, @NonNull Group groupNft, @NonNull Group groupPassword,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFingerprint,
      @NonNull SquareShapeImageView ivPassword0, @NonNull SquareShapeImageView ivPassword1,
      @NonNull SquareShapeImageView ivPassword2, @NonNull SquareShapeImageView ivPassword3,
      @NonNull SquareShapeImageView ivPassword4, @NonNull SquareShapeImageView ivPassword5,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayoutCompat layoutPassword,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNftName, @NonNull AppCompatTextView tvNftTokenId,
      @NonNull AppCompatTextView tvPayMethod, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWallet) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPassword = etPassword;
    this.groupCurrency = groupCurrency;
    this.groupNft = groupNft;
    this.groupPassword = groupPassword;
    this.ivClose = ivClose;
    this.ivFingerprint = ivFingerprint;
    this.ivPassword0 = ivPassword0;
    this.ivPassword1 = ivPassword1;
    this.ivPassword2 = ivPassword2;
    this.ivPassword3 = ivPassword3;
    this.ivPassword4 = ivPassword4;
    this.ivPassword5 = ivPassword5;
    this.layoutContent = layoutContent;
    this.layoutPassword = layoutPassword;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvCurrency = tvCurrency;
    this.tvMessage = tvMessage;
    this.tvNftName = tvNftName;
    this.tvNftTokenId = tvNftTokenId;
    this.tvPayMethod = tvPayMethod;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
  }

  /**
   * Returns the root the binding was built from, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params generated by that parent, but
    // attaching is done by hand afterwards. When attachToParent is true, the parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_biometric_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogBiometricVerifyBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so when a lookup fails and the block is left, it
    // names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block; only when all 24 views are
    // found does the return inside it run.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.group_currency;
      Group groupCurrency = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrency == null) {
        break missingId;
      }

      id = R.id.group_nft;
      Group groupNft = ViewBindings.findChildViewById(rootView, id);
      if (groupNft == null) {
        break missingId;
      }

      id = R.id.group_password;
      Group groupPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      AppCompatImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      // The six password slots are looked up and checked one by one like every other view, so a
      // layout with fewer than six of them makes bind fail.
      id = R.id.iv_password_0;
      SquareShapeImageView ivPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword0 == null) {
        break missingId;
      }

      id = R.id.iv_password_1;
      SquareShapeImageView ivPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_password_2;
      SquareShapeImageView ivPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_password_3;
      SquareShapeImageView ivPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword3 == null) {
        break missingId;
      }

      id = R.id.iv_password_4;
      SquareShapeImageView ivPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword4 == null) {
        break missingId;
      }

      id = R.id.iv_password_5;
      SquareShapeImageView ivPassword5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword5 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayoutCompat layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      // The order of checks decides which id is reported. If both tv_amount and tv_wallet were
      // absent, the check here breaks first, so the message names tv_amount and tv_wallet is never
      // looked up.
      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      AppCompatTextView tvNftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_nft_token_id;
      AppCompatTextView tvNftTokenId = ViewBindings.findChildViewById(rootView, id);
      if (tvNftTokenId == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      AppCompatTextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a root that is a ConstraintLayout; any
      // other view type raises ClassCastException here even when every id was found.
      return new DialogBiometricVerifyBinding((ConstraintLayout) rootView, divider, etPassword,
          groupCurrency, groupNft, groupPassword, ivClose, ivFingerprint, ivPassword0, ivPassword1,
          ivPassword2, ivPassword3, ivPassword4, ivPassword5, layoutContent, layoutPassword,
          tvAmount, tvContent, tvCurrency, tvMessage, tvNftName, tvNftTokenId, tvPayMethod, tvTitle,
          tvWallet);
    }
    // Only reached after a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message reads as a name ending in id/tv_wallet rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name instead of returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
