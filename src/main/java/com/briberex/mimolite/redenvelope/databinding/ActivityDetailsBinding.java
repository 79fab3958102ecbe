/*
 * Holds the twenty-three child views of the activity_details layout: a card, four dividers, a
 * constraint Group, three images and fourteen text views, all under a ConstraintLayout root.
 * inflate creates the tree. bind resolves every child by id, from card through tvWalletTitle, and
 * passes them to the constructor in that same order. Any absent id stops bind with an exception
 * naming that id, so a returned binding has every field set.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialDivider dividerAptTime;

  @NonNull
  public final MaterialDivider dividerCtime;

  @NonNull
  public final MaterialDivider dividerFee;

  @NonNull
  public final MaterialDivider dividerOrder;

  /**
   * Setting visibility on this ConstraintLayout Group changes every view it references, not only
   * the Group itself.
   */
  @NonNull
  public final Group groupOptTime;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivPackHeader;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvAptTime;

  @NonNull
  public final AppCompatTextView tvAptTimeTitle;

  @NonNull
  public final AppCompatTextView tvCtime;

  @NonNull
  public final AppCompatTextView tvCtimeTitle;

  @NonNull
  public final AppCompatTextView tvFee;

  @NonNull
  public final AppCompatTextView tvFeeTitle;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  @NonNull
  public final AppCompatTextView tvRedEnvelope;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmountCurrency;

  @NonNull
  public final AppCompatTextView tvWallet;

  @NonNull
  public final AppCompatTextView tvWalletTitle;

  /**
   * Stores the references as given without checking them. bind is the path that ensures none is
   * null, so anyone calling this directly has to supply all twenty-four non-null views.
   */
  public ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull MaterialDivider dividerAptTime, @NonNull MaterialDivider dividerCtime,
      @NonNull MaterialDivider dividerFee, @NonNull MaterialDivider dividerOrder,
      @NonNull Group groupOptTime, @NonNull AppCompatImageView ivBackArrow,
      @NonNull AppCompatImageView ivPackHeader, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvAptTime, @NonNull AppCompatTextView tvAptTimeTitle,
      @NonNull AppCompatTextView tvCtime, @NonNull AppCompatTextView tvCtimeTitle,
      @NonNull AppCompatTextView tvFee, @NonNull AppCompatTextView tvFeeTitle,
      @NonNull AppCompatTextView tvOrder, @NonNull AppCompatTextView tvOrderTitle,
      @NonNull AppCompatTextView tvRedEnvelope, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvTotalAmountCurrency,
      @NonNull AppCompatTextView tvWallet, @NonNull AppCompatTextView tvWalletTitle) {
    this.rootView = rootView;
    this.card = card;
    this.dividerAptTime = dividerAptTime;
    this.dividerCtime = dividerCtime;
    this.dividerFee = dividerFee;
    this.dividerOrder = dividerOrder;
    this.groupOptTime = groupOptTime;
    this.ivBackArrow = ivBackArrow;
    this.ivPackHeader = ivPackHeader;
    this.ivStatus = ivStatus;
    this.tvAptTime = tvAptTime;
    this.tvAptTimeTitle = tvAptTimeTitle;
    this.tvCtime = tvCtime;
    this.tvCtimeTitle = tvCtimeTitle;
    this.tvFee = tvFee;
    this.tvFeeTitle = tvFeeTitle;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
    this.tvRedEnvelope = tvRedEnvelope;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCurrency = tvTotalAmountCurrency;
    this.tvWallet = tvWallet;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce layout params
    // from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here, even without attaching, lets the inflater generate layout params from
    // it. The manual addView afterwards means bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order, card first and tvWalletTitle last. If both divider_fee and
    // tv_order are absent, the break happens at divider_fee and only that name reaches the
    // message.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.divider_apt_time;
      MaterialDivider dividerAptTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerAptTime == null) {
        break missingId;
      }

      id = R.id.divider_ctime;
      MaterialDivider dividerCtime = ViewBindings.findChildViewById(rootView, id);
      if (dividerCtime == null) {
        break missingId;
      }

      id = R.id.divider_fee;
      MaterialDivider dividerFee = ViewBindings.findChildViewById(rootView, id);
      if (dividerFee == null) {
        break missingId;
      }

      id = R.id.divider_order;
      MaterialDivider dividerOrder = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrder == null) {
        break missingId;
      }

      // The Group is found like any other child because it is itself a View placed in the
      // hierarchy, although it draws nothing.
      id = R.id.group_opt_time;
      Group groupOptTime = ViewBindings.findChildViewById(rootView, id);
      if (groupOptTime == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_pack_header;
      AppCompatImageView ivPackHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPackHeader == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_apt_time;
      AppCompatTextView tvAptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAptTime == null) {
        break missingId;
      }

      id = R.id.tv_apt_time_title;
      AppCompatTextView tvAptTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAptTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ctime;
      AppCompatTextView tvCtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCtime == null) {
        break missingId;
      }

      id = R.id.tv_ctime_title;
      AppCompatTextView tvCtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      AppCompatTextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order;
      AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope;
      AppCompatTextView tvRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, id is no longer read and the block ends in the
      // return below.
      id = R.id.tv_wallet_title;
      AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // Fourteen arguments share the type AppCompatTextView, so the compiler would not catch two
      // of them swapped. This order must match the constructor's parameter list exactly.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, card, dividerAptTime,
          dividerCtime, dividerFee, dividerOrder, groupOptTime, ivBackArrow, ivPackHeader, ivStatus,
          tvAptTime, tvAptTimeTitle, tvCtime, tvCtimeTitle, tvFee, tvFeeTitle, tvOrder,
          tvOrderTitle, tvRedEnvelope, tvStatus, tvTotalAmount, tvTotalAmountCurrency, tvWallet,
          tvWalletTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, it ends in
    // id/tv_status when only the status text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
