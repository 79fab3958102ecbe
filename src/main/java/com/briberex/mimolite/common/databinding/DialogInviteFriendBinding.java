/*
 * Holds typed references to the views of the invite-friend dialog so callers read fields instead
 * of calling findViewById themselves. One path builds the tree: inflate creates it from
 * R.layout.dialog_invite_friend and hands the root to bind. The other path calls bind directly on
 * a tree that already exists. bind looks up twenty-three child ids one after another, then either
 * passes them all to the constructor or throws, naming the first id it could not find. Every field
 * is final and set once, so a binding always points at the view objects found when it was built.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.QRCodeImageView;

import social.cyberflow.zapry.R;

public final class DialogInviteFriendBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind gets it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContext;

  @NonNull
  public final ConstraintLayout clSaveImg;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call can show or hide several views together.
   */
  @NonNull
  public final Group groupCopyCode;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivCopyInviteCode;

  @NonNull
  public final AppCompatImageView ivSaveQrcode;

  @NonNull
  public final AppCompatImageView ivShareBg;

  @NonNull
  public final AppCompatImageView ivShareLogo;

  @NonNull
  public final CircleImageView ivTribeIcon;

  @NonNull
  public final AppCompatImageView ivTribeIconBg;

  @NonNull
  public final QRCodeImageView ivTribeQrcode;

  @NonNull
  public final ConstraintLayout layoutTribeShareSmegma;

  @NonNull
  public final LinearLayoutCompat llInvitationCode;

  @NonNull
  public final LinearLayoutCompat llSaveSuccess;

  @NonNull
  public final AppCompatTextView tvCopyInviteCode;

  @NonNull
  public final AppCompatTextView tvInvitationCode;

  @NonNull
  public final AppCompatTextView tvInvitationCodeTip;

  @NonNull
  public final AppCompatTextView tvPlayAndEarn;

  @NonNull
  public final AppCompatTextView tvSaveToPhone;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvZapIntoWeb3;

  public DialogInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContext,
      @NonNull ConstraintLayout clSaveImg, @NonNull Group groupCopyCode,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull AppCompatImageView ivCopyInviteCode,
      @NonNull AppCompatImageView ivSaveQrcode, @NonNull AppCompatImageView ivShareBg,
      @NonNull AppCompatImageView ivShareLogo, @NonNull CircleImageView ivTribeIcon,
      @NonNull AppCompatImageView ivTribeIconBg, @NonNull QRCodeImageView ivTribeQrcode,
      @NonNull ConstraintLayout layoutTribeShareSmegma,
      @NonNull LinearLayoutCompat llInvitationCode, @NonNull LinearLayoutCompat llSaveSuccess,
      @NonNull AppCompatTextView tvCopyInviteCode, @NonNull AppCompatTextView tvInvitationCode,
      @NonNull AppCompatTextView tvInvitationCodeTip, @NonNull AppCompatTextView tvPlayAndEarn,
      @NonNull AppCompatTextView tvSaveToPhone, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvZapIntoWeb3) {
    this.root = rootView;
    this.clBottom = clBottom;
    this.clContext = clContext;
    this.clSaveImg = clSaveImg;
    this.groupCopyCode = groupCopyCode;
    this.ivCloseDialog = ivCloseDialog;
    this.ivCopyInviteCode = ivCopyInviteCode;
    this.ivSaveQrcode = ivSaveQrcode;
    this.ivShareBg = ivShareBg;
    this.ivShareLogo = ivShareLogo;
    this.ivTribeIcon = ivTribeIcon;
    this.ivTribeIconBg = ivTribeIconBg;
    this.ivTribeQrcode = ivTribeQrcode;
    this.layoutTribeShareSmegma = layoutTribeShareSmegma;
    this.llInvitationCode = llInvitationCode;
    this.llSaveSuccess = llSaveSuccess;
    this.tvCopyInviteCode = tvCopyInviteCode;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationCodeTip = tvInvitationCodeTip;
    this.tvPlayAndEarn = tvPlayAndEarn;
    this.tvSaveToPhone = tvSaveToPhone;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.tvZapIntoWeb3 = tvZapIntoWeb3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to be resolved against,
    // and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build proper layout params for the root without
    // adding it, so the root is added at most once, on the next line.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    // Attaching first does not change the result, because bind searches only beneath root, never
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // absent, and the error message is built from it.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Lookups
    // run in a fixed order, so only the first missing id is reported and the ids after it are
    // never checked.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // this id. The result is cast to the variable's type, so a view of another class with this
      // id throws ClassCastException instead of reaching the null check.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_context;
      ConstraintLayout clContext = ViewBindings.findChildViewById(rootView, id);
      if (clContext == null) {
        break missingId;
      }

      id = R.id.cl_save_img;
      ConstraintLayout clSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (clSaveImg == null) {
        break missingId;
      }

      id = R.id.group_copy_code;
      Group groupCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCopyCode == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_copy_invite_code;
      AppCompatImageView ivCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyInviteCode == null) {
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

      id = R.id.iv_share_logo;
      AppCompatImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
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

      id = R.id.layout_tribe_share_smegma;
      ConstraintLayout layoutTribeShareSmegma = ViewBindings.findChildViewById(rootView, id);
      if (layoutTribeShareSmegma == null) {
        break missingId;
      }

      id = R.id.ll_invitation_code;
      LinearLayoutCompat llInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationCode == null) {
        break missingId;
      }

      id = R.id.ll_save_success;
      LinearLayoutCompat llSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_copy_invite_code;
      AppCompatTextView tvCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      AppCompatTextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code_tip;
      AppCompatTextView tvInvitationCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_play_and_earn;
      AppCompatTextView tvPlayAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAndEarn == null) {
        break missingId;
      }

      id = R.id.tv_save_to_phone;
      AppCompatTextView tvSaveToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zap_into_web3;
      AppCompatTextView tvZapIntoWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZapIntoWeb3 == null) {
        break missingId;
      }

      // The cast assumes rootView is the dialog's top-level ConstraintLayout; any other root
      // throws ClassCastException here even after every child was found.
      return new DialogInviteFriendBinding((ConstraintLayout) rootView, clBottom, clContext,
          clSaveImg, groupCopyCode, ivCloseDialog, ivCopyInviteCode, ivSaveQrcode, ivShareBg,
          ivShareLogo, ivTribeIcon, ivTribeIconBg, ivTribeQrcode, layoutTribeShareSmegma,
          llInvitationCode, llSaveSuccess, tvCopyInviteCode, tvInvitationCode, tvInvitationCodeTip,
          tvPlayAndEarn, tvSaveToPhone, tvTips, tvUserName, tvZapIntoWeb3);
    }
    // Turns the numeric id into its full resource name. For example, if cl_context was absent the
    // lookups stop at its block, id still holds R.id.cl_context, and the message ends in
    // <package>:id/cl_context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
