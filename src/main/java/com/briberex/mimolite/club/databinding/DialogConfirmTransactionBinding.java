/*
 * Holds typed references to the dialog_confirm_transaction layout: a ConstraintLayout root, a
 * PureColorButton, a MaterialDivider, a close icon and eight AppCompatTextViews. inflate builds
 * the tree and passes it to bind. bind resolves the eleven children by id in a fixed order and
 * returns a binding only when all are found; otherwise it throws, naming the first missing id. The
 * public fields are final and set once, so a binding always refers to one inflated tree.
 */
package com.briberex.mimolite.club.databinding;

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

import com.briberex.mimolite.common.widget.PureColorButton;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class DialogConfirmTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnConfirm;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Found with the title id from the androidx.media R class, not from the app's own R class used
   * for every other view here.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvPayTypeRow;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceRow;

  /**
   * Takes the views without checking them; bind calls it only once all eleven lookups have
   * returned non-null views, which is what keeps the NonNull fields true.
   */
  public DialogConfirmTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnConfirm, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPayType,
      @NonNull AppCompatTextView tvPayTypeRow, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceRow) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.ivClose = ivClose;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvPayType = tvPayType;
    this.tvPayTypeRow = tvPayTypeRow;
    this.tvPrice = tvPrice;
    this.tvPriceRow = tvPriceRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller places it.
   */
  @NonNull
  public static DialogConfirmTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so parent only gives layout params; addView then
   * attaches the view when asked, which requires parent to be non-null in that case.
   */
  @NonNull
  public static DialogConfirmTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and findChildViewById searches below rootView, so the root's own
   * id never matches a child.
   */
  @NonNull
  public static DialogConfirmTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break; for example,
      // with only tv_price absent, nine lookups pass, id becomes R.id.tv_price, and the message
      // names that resource.
      id = R.id.btn_confirm;
      PureColorButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // The id is read from that class here, and the same break rule applies if no such child
      // exists.
      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      AppCompatTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_row;
      AppCompatTextView tvPayTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeRow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_row;
      AppCompatTextView tvPriceRow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast, not looked up, so a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new DialogConfirmTransactionBinding((ConstraintLayout) rootView, btnConfirm, divider,
          ivClose, title, tvAmount, tvCurrency, tvDesc, tvPayType, tvPayTypeRow, tvPrice,
          tvPriceRow);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message, and it
    // throws Resources.NotFoundException if the id does not resolve at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
