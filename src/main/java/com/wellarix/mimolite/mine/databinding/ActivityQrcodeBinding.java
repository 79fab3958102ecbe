/*
 * Provides typed access to the activity_qrcode layout: a ConstraintLayout root and seventeen child
 * views, among them three nested ConstraintLayouts, a QRCodeImageView, a Toolbar, five text views
 * and a plain View. Either inflate overload sends the new tree to bind, which finds each child by
 * id beneath the root. If an id is not found, bind throws a NullPointerException carrying that
 * id's resource name. Otherwise it returns a binding whose public final fields stay fixed from
 * then on.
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

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.QRCodeImageView;

import social.cyberflow.zapry.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clQrcode, clSaveImg and clSaveToPhone are child ConstraintLayouts distinct from rootView.
   * rootView is never looked up by id; bind takes it directly from the inflated tree.
   */
  @NonNull
  public final ConstraintLayout clQrcode;

  @NonNull
  public final ConstraintLayout clSaveImg;

  @NonNull
  public final ConstraintLayout clSaveToPhone;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivCopyLinkBg;

  @NonNull
  public final QRCodeImageView ivCreateQrcode;

  @NonNull
  public final ImageView ivDownloadBg;

  @NonNull
  public final CircleImageView ivHeadSculpture;

  @NonNull
  public final ImageView ivMimoLogo;

  @NonNull
  public final ImageView ivQrcodeBack;

  @NonNull
  public final Toolbar tbQrCode;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMyQrCode;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvWeb3Platform;

  /**
   * Typed as a plain View, so any widget placed under v_divider satisfies bind, unlike the other
   * fields, whose declared types must match.
   */
  @NonNull
  public final View vDivider;

  /**
   * Stores the eighteen views exactly as passed, root first. The argument order mirrors the field
   * declarations, and the call in bind depends on that order.
   */
  public ActivityQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQrcode, @NonNull ConstraintLayout clSaveImg,
      @NonNull ConstraintLayout clSaveToPhone, @NonNull ImmersiveStatusBarSpaceView immView,
      @NonNull ImageView ivCopyLinkBg, @NonNull QRCodeImageView ivCreateQrcode,
      @NonNull ImageView ivDownloadBg, @NonNull CircleImageView ivHeadSculpture,
      @NonNull ImageView ivMimoLogo, @NonNull ImageView ivQrcodeBack, @NonNull Toolbar tbQrCode,
      @NonNull TextView tvDownload, @NonNull TextView tvIntroduce, @NonNull TextView tvMyQrCode,
      @NonNull TextView tvNick, @NonNull TextView tvWeb3Platform, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clQrcode = clQrcode;
    this.clSaveImg = clSaveImg;
    this.clSaveToPhone = clSaveToPhone;
    this.immView = immView;
    this.ivCopyLinkBg = ivCopyLinkBg;
    this.ivCreateQrcode = ivCreateQrcode;
    this.ivDownloadBg = ivDownloadBg;
    this.ivHeadSculpture = ivHeadSculpture;
    this.ivMimoLogo = ivMimoLogo;
    this.ivQrcodeBack = ivQrcodeBack;
    this.tbQrCode = tbQrCode;
    this.tvDownload = tvDownload;
    this.tvIntroduce = tvIntroduce;
    this.tvMyQrCode = tvMyQrCode;
    this.tvNick = tvNick;
    this.tvWeb3Platform = tvWeb3Platform;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is never attached here. Attaching happens
    // only through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Example: on a tree lacking only iv_mimo_logo, the first eight lookups succeed. The ninth
    // breaks out with id at R.id.iv_mimo_logo, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.cl_qrcode;
      ConstraintLayout clQrcode = ViewBindings.findChildViewById(rootView, id);
      if (clQrcode == null) {
        break missingId;
      }

      id = R.id.cl_save_img;
      ConstraintLayout clSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (clSaveImg == null) {
        break missingId;
      }

      id = R.id.cl_save_to_phone;
      ConstraintLayout clSaveToPhone = ViewBindings.findChildViewById(rootView, id);
      if (clSaveToPhone == null) {
        break missingId;
      }

      // imm_view is the same app-wide id that ActivityPersonalMessageBinding looks up. This causes
      // no clash, because the search only covers views under this binding's rootView.
      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_copy_link_bg;
      ImageView ivCopyLinkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLinkBg == null) {
        break missingId;
      }

      id = R.id.iv_create_qrcode;
      // ivCreateQrcode must be a QRCodeImageView or a subclass; a plain ImageView with this id
      // makes bind throw ClassCastException on assignment.
      QRCodeImageView ivCreateQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateQrcode == null) {
        break missingId;
      }

      id = R.id.iv_download_bg;
      ImageView ivDownloadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBg == null) {
        break missingId;
      }

      id = R.id.iv_head_sculpture;
      CircleImageView ivHeadSculpture = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSculpture == null) {
        break missingId;
      }

      id = R.id.iv_mimo_logo;
      ImageView ivMimoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMimoLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_back;
      ImageView ivQrcodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeBack == null) {
        break missingId;
      }

      id = R.id.tb_qr_code;
      Toolbar tbQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tbQrCode == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_my_qr_code;
      TextView tvMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQrCode == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_web3_platform;
      TextView tvWeb3Platform = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb3Platform == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All seventeen children were found when control reaches here. The cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityQrcodeBinding((ConstraintLayout) rootView, clQrcode, clSaveImg,
          clSaveToPhone, immView, ivCopyLinkBg, ivCreateQrcode, ivDownloadBg, ivHeadSculpture,
          ivMimoLogo, ivQrcodeBack, tbQrCode, tvDownload, tvIntroduce, tvMyQrCode, tvNick,
          tvWeb3Platform, vDivider);
    }
    // id still holds the lookup that broke out of the block, and getResourceName converts it to a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
