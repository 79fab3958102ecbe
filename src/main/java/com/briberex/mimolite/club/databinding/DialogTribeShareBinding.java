/*
 * Holds typed references to the root and twenty child views of the dialog_tribe_share layout, so
 * callers reach them through fields instead of repeated lookups. Callers either call inflate,
 * which builds the view tree and passes its root to bind, or call bind on a tree they already
 * have. bind looks up the children in declaration order and stops at the first absent one,
 * throwing a NullPointerException that names that view's resource ID. Only when all twenty are
 * found does it cast the root to ConstraintLayout and build the binding, whose final fields then
 * stay fixed.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.QRCodeImageView;

import social.cyberflow.zapry.R;

/**
 * The binding has no behaviour of its own beyond getRoot and the factory methods; every view is
 * exposed as a public final field.
 */
public final class DialogTribeShareBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContext;

  @NonNull
  public final ConstraintLayout clSaveImg;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivQuotation;

  @NonNull
  public final AppCompatImageView ivSaveQrcode;

  @NonNull
  public final AppCompatImageView ivShareBg;

  @NonNull
  public final AppCompatImageView ivShareFriend;

  @NonNull
  public final CircleImageView ivTribeIcon;

  @NonNull
  public final AppCompatImageView ivTribeIconBg;

  @NonNull
  public final QRCodeImageView ivTribeQrcode;

  @NonNull
  public final LinearLayoutCompat layoutToggleShareType;

  @NonNull
  public final ConstraintLayout layoutTribeShareSmegma;

  /**
   * The declared type of each field must match the view in the layout, because findChildViewById
   * returns its result as the caller's declared type; a mismatch, such as llNum not being a plain
   * LinearLayout, surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayoutCompat llSaveSuccess;

  @NonNull
  public final AppCompatTextView tvExpiredHint;

  @NonNull
  public final AppCompatTextView tvFast;

  @NonNull
  public final AppCompatTextView tvNormal;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTribeDesc;

  @NonNull
  public final AppCompatTextView tvTribeName;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures none is null, so
   * anyone calling this directly must pass non-null views.
   */
  public DialogTribeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContext, @NonNull ConstraintLayout clSaveImg,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull AppCompatImageView ivQuotation,
      @NonNull AppCompatImageView ivSaveQrcode, @NonNull AppCompatImageView ivShareBg,
      @NonNull AppCompatImageView ivShareFriend, @NonNull CircleImageView ivTribeIcon,
      @NonNull AppCompatImageView ivTribeIconBg, @NonNull QRCodeImageView ivTribeQrcode,
      @NonNull LinearLayoutCompat layoutToggleShareType,
      @NonNull ConstraintLayout layoutTribeShareSmegma, @NonNull LinearLayout llNum,
      @NonNull LinearLayoutCompat llSaveSuccess, @NonNull AppCompatTextView tvExpiredHint,
      @NonNull AppCompatTextView tvFast, @NonNull AppCompatTextView tvNormal,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTribeDesc,
      @NonNull AppCompatTextView tvTribeName) {
    this.rootView = rootView;
    this.clContext = clContext;
    this.clSaveImg = clSaveImg;
    this.ivCloseDialog = ivCloseDialog;
    this.ivQuotation = ivQuotation;
    this.ivSaveQrcode = ivSaveQrcode;
    this.ivShareBg = ivShareBg;
    this.ivShareFriend = ivShareFriend;
    this.ivTribeIcon = ivTribeIcon;
    this.ivTribeIconBg = ivTribeIconBg;
    this.ivTribeQrcode = ivTribeQrcode;
    this.layoutToggleShareType = layoutToggleShareType;
    this.layoutTribeShareSmegma = layoutTribeShareSmegma;
    this.llNum = llNum;
    this.llSaveSuccess = llSaveSuccess;
    this.tvExpiredHint = tvExpiredHint;
    this.tvFast = tvFast;
    this.tvNormal = tvNormal;
    this.tvNum = tvNum;
    this.tvTribeDesc = tvTribeDesc;
    this.tvTribeName = tvTribeName;
  }

  /**
   * Meets the ViewBinding contract while narrowing the return type to ConstraintLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no parent to be resolved
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, because inflating with
    // attach set to true returns the parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.dialog_tribe_share, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeShareBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path below still knows which ID was being
    // searched when a lookup failed.
    int id;
    // Every failed lookup breaks out of this block to the error path; reaching the return at its
    // end means all twenty views were found.
    missingId: {
      id = R.id.cl_context;
      // findChildViewById walks the root's children and their subtrees, not the root itself, and
      // returns null when no view carries the ID.
      ConstraintLayout clContext = ViewBindings.findChildViewById(rootView, id);
      if (clContext == null) {
        break missingId;
      }

      id = R.id.cl_save_img;
      ConstraintLayout clSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (clSaveImg == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_quotation;
      AppCompatImageView ivQuotation = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotation == null) {
        break missingId;
      }

      id = R.id.iv_save_qrcode;
      AppCompatImageView ivSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      AppCompatImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_friend;
      AppCompatImageView ivShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFriend == null) {
        break missingId;
      }

      id = R.id.iv_tribe_icon;
      CircleImageView ivTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeIcon == null) {
        break missingId;
      }

      id = R.id.iv_tribe_icon_bg;
      AppCompatImageView ivTribeIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeIconBg == null) {
        break missingId;
      }

      id = R.id.iv_tribe_qrcode;
      QRCodeImageView ivTribeQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeQrcode == null) {
        break missingId;
      }

      id = R.id.layout_toggle_share_type;
      LinearLayoutCompat layoutToggleShareType = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleShareType == null) {
        break missingId;
      }

      id = R.id.layout_tribe_share_smegma;
      ConstraintLayout layoutTribeShareSmegma = ViewBindings.findChildViewById(rootView, id);
      if (layoutTribeShareSmegma == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_save_success;
      LinearLayoutCompat llSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_expired_hint;
      AppCompatTextView tvExpiredHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredHint == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      AppCompatTextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tribe_desc;
      AppCompatTextView tvTribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeDesc == null) {
        break missingId;
      }

      id = R.id.tv_tribe_name;
      AppCompatTextView tvTribeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogTribeShareBinding((ConstraintLayout) rootView, clContext, clSaveImg,
          ivCloseDialog, ivQuotation, ivSaveQrcode, ivShareBg, ivShareFriend, ivTribeIcon,
          ivTribeIconBg, ivTribeQrcode, layoutToggleShareType, layoutTribeShareSmegma, llNum,
          llSaveSuccess, tvExpiredHint, tvFast, tvNormal, tvNum, tvTribeDesc, tvTribeName);
    }
    // At this point id still holds the ID that failed; for example, if only tv_num is absent,
    // every earlier lookup succeeds, the break fires with id equal to R.id.tv_num, and
    // getResourceName turns it into its package:id/tv_num form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between layout and binding when bind is called, instead of
    // as a null dereference later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
