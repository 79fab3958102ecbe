/*
 * Turns the send-red-envelope screen layout into one object that holds a typed reference to each
 * widget the screen code uses. Both inflate overloads build the view tree from
 * R.layout.activity_send_red_envelope and pass its root to bind. bind looks up the 26 required
 * child views by id, one at a time in a fixed order, and stops at the first one that is missing.
 * If all are found, it hands them to the constructor, and callers then reach each widget through
 * the public final fields. If one is missing, bind throws with that view's resource name.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the single
 * view tree it was built from.
 */
public final class ActivitySendRedEnvelopeBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardAmount;

  @NonNull
  public final CardView cardDesc;

  @NonNull
  public final CardView cardNumber;

  @NonNull
  public final MaterialDivider dividerMenu;

  @NonNull
  public final AppCompatAutoCompleteTextView etAmount;

  @NonNull
  public final AppCompatAutoCompleteTextView etContent;

  @NonNull
  public final AppCompatAutoCompleteTextView etNumber;

  /**
   * A ConstraintLayout Group holds no content of its own; it only refers to other views in the
   * same layout, so its visibility setting is applied to each view it refers to.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRecEnvelope;

  @NonNull
  public final LinearLayoutCompat llTopUp;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvBalanceHint;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvNeedToken;

  @NonNull
  public final AppCompatTextView tvRedNumber;

  @NonNull
  public final AppCompatTextView tvSelectType;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopUp;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmountCurrency;

  /**
   * Only stores the references it is given and checks none of them; bind is the path that looks
   * each view up and rejects a layout that lacks one.
   */
  public ActivitySendRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cardAmount,
      @NonNull CardView cardDesc, @NonNull CardView cardNumber,
      @NonNull MaterialDivider dividerMenu, @NonNull AppCompatAutoCompleteTextView etAmount,
      @NonNull AppCompatAutoCompleteTextView etContent,
      @NonNull AppCompatAutoCompleteTextView etNumber, @NonNull Group groupAmount,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCurrency, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivRecEnvelope, @NonNull LinearLayoutCompat llTopUp,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView tvBalanceHint,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvNeedToken,
      @NonNull AppCompatTextView tvRedNumber, @NonNull AppCompatTextView tvSelectType,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopUp, @NonNull AppCompatTextView tvTotalAmount,
      @NonNull AppCompatTextView tvTotalAmountCurrency) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardAmount = cardAmount;
    this.cardDesc = cardDesc;
    this.cardNumber = cardNumber;
    this.dividerMenu = dividerMenu;
    this.etAmount = etAmount;
    this.etContent = etContent;
    this.etNumber = etNumber;
    this.groupAmount = groupAmount;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCurrency = ivCurrency;
    this.ivMore = ivMore;
    this.ivRecEnvelope = ivRecEnvelope;
    this.llTopUp = llTopUp;
    this.titleLayout = titleLayout;
    this.tvBalanceHint = tvBalanceHint;
    this.tvCurrency = tvCurrency;
    this.tvNeedToken = tvNeedToken;
    this.tvRedNumber = tvRedNumber;
    this.tvSelectType = tvSelectType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopUp = tvTopUp;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCurrency = tvTotalAmountCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use the parent only to build layout params for the
    // root, without attaching it yet; the attach is done separately just below.
    View root = inflater.inflate(R.layout.activity_send_red_envelope, parent, false);
    // Attaching happens only on request, so with false the caller must add getRoot() to a view
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attaching are finished before the lookups run, so bind sees the complete tree
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the id
    // that failed. For example, if the layout has btn_submit through et_content but no et_number,
    // the first seven lookups succeed, et_number returns null, and control jumps to the error path
    // with id equal to R.id.et_number.
    missingId: {
      // Lookups run in field order and none is retried, so the error reports only the first
      // missing view, even if later ones are missing too.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_amount;
      CardView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_desc;
      CardView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.card_number;
      CardView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.divider_menu;
      MaterialDivider dividerMenu = ViewBindings.findChildViewById(rootView, id);
      if (dividerMenu == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatAutoCompleteTextView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatAutoCompleteTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_number;
      AppCompatAutoCompleteTextView etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.group_amount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_rec_envelope;
      AppCompatImageView ivRecEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivRecEnvelope == null) {
        break missingId;
      }

      id = R.id.ll_top_up;
      LinearLayoutCompat llTopUp = ViewBindings.findChildViewById(rootView, id);
      if (llTopUp == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance_hint;
      AppCompatTextView tvBalanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHint == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_need_token;
      AppCompatTextView tvNeedToken = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToken == null) {
        break missingId;
      }

      id = R.id.tv_red_number;
      AppCompatTextView tvRedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      AppCompatTextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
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

      // This is reached only after all 26 lookups return non-null, so every argument matches its
      // @NonNull parameter. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySendRedEnvelopeBinding((ConstraintLayout) rootView, btnSubmit, cardAmount,
          cardDesc, cardNumber, dividerMenu, etAmount, etContent, etNumber, groupAmount, ivBack,
          ivClose, ivCurrency, ivMore, ivRecEnvelope, llTopUp, titleLayout, tvBalanceHint,
          tvCurrency, tvNeedToken, tvRedNumber, tvSelectType, tvTips, tvTitle, tvTopUp,
          tvTotalAmount, tvTotalAmountCurrency);
    }
    // Converts the numeric id into its full resource name, of the form package:type/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at once here, rather than handing back an object with null fields that would
    // break later in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
