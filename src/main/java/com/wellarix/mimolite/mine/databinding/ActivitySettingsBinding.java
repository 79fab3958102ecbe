/*
 * Binds the views of the settings layout to typed final fields, so callers can reach each entry
 * without their own lookups. The inflate overloads inflate the layout and then call bind. bind can
 * also be given a root that was inflated elsewhere. bind looks up eighteen child ids in a fixed
 * order and throws at the first one that is missing. If all are found, it builds the binding with
 * the root cast to LinearLayout. The fields are final and set once by the constructor.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.RoundImageView;
import com.briberex.mimolite.common.widget.RoundV2ImageView;

import social.cyberflow.zapry.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PureColorButton btnSettingLogout;

  @NonNull
  public final RoundImageView ivCoverTitlePage;

  @NonNull
  public final RoundV2ImageView ivHeadSetting;

  @NonNull
  public final ImageView ivSettingBack;

  /**
   * The ll fields are declared as LinearLayout, so the generic lookup in bind casts to that type.
   * A view with one of these ids that is some other type throws ClassCastException there rather
   * than returning null.
   */
  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llCopyUid;

  @NonNull
  public final LinearLayout llCurrentVersion;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvUid;

  /**
   * Assigns the nineteen references in parameter order with no checks. Swapping two arguments of
   * the same type, such as two LinearLayouts, would compile but bind the wrong views.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull PureColorButton btnSettingLogout, @NonNull RoundImageView ivCoverTitlePage,
      @NonNull RoundV2ImageView ivHeadSetting, @NonNull ImageView ivSettingBack,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llChangePwd,
      @NonNull LinearLayout llCopyUid, @NonNull LinearLayout llCurrentVersion,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llIntroduce,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llQrcode, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLanguage, @NonNull TextView tvNick,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.btnSettingLogout = btnSettingLogout;
    this.ivCoverTitlePage = ivCoverTitlePage;
    this.ivHeadSetting = ivHeadSetting;
    this.ivSettingBack = ivSettingBack;
    this.llAvatar = llAvatar;
    this.llChangePwd = llChangePwd;
    this.llCopyUid = llCopyUid;
    this.llCurrentVersion = llCurrentVersion;
    this.llFeedback = llFeedback;
    this.llIntroduce = llIntroduce;
    this.llLanguage = llLanguage;
    this.llNickname = llNickname;
    this.llQrcode = llQrcode;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvIntroduce = tvIntroduce;
    this.tvLanguage = tvLanguage;
    this.tvNick = tvNick;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root itself. The parent, when
    // given, only supplies layout params, and attaching is done below if requested.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed. Lookups after the first missing view are never
    // attempted.
    missingId: {
      id = R.id.btn_setting_logout;
      // findChildViewById searches the children of rootView and returns null if no descendant
      // carries the id.
      PureColorButton btnSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingLogout == null) {
        break missingId;
      }

      id = R.id.iv_cover_title_page;
      RoundImageView ivCoverTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTitlePage == null) {
        break missingId;
      }

      id = R.id.iv_head_setting;
      RoundV2ImageView ivHeadSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      LinearLayout llChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangePwd == null) {
        break missingId;
      }

      // This resource id is spelled ll_copyUid with a capital U, unlike the others, and the R
      // field must match that spelling exactly.
      id = R.id.ll_copyUid;
      LinearLayout llCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (llCopyUid == null) {
        break missingId;
      }

      id = R.id.ll_current_version;
      LinearLayout llCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the cast fails with
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnSettingLogout,
          ivCoverTitlePage, ivHeadSetting, ivSettingBack, llAvatar, llChangePwd, llCopyUid,
          llCurrentVersion, llFeedback, llIntroduce, llLanguage, llNickname, llQrcode,
          tvCurrentVersion, tvIntroduce, tvLanguage, tvNick, tvUid);
    }
    // The numeric id is turned into its resource name, for example package:id/tv_uid if that
    // lookup failed, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
