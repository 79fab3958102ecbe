/*
 * Wraps the activity_personal_message layout in a typed object whose public final fields hold the
 * ConstraintLayout root and twenty-two child views. The inflate overloads create the tree from the
 * layout resource and delegate to bind. bind resolves every child by id in a fixed order and
 * builds the binding only when all of them are present. Otherwise it throws, giving the resource
 * name of the first view it failed to find. The fields are written once in the constructor and not
 * changed afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.RoundImageView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

/**
 * Every field except rootView matches one id lookup in bind, and the constructor's parameters
 * follow the field order. Adding a view therefore means changing the field, the constructor and
 * the constructor call in bind together.
 */
public final class ActivityPersonalMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final ImageView ivCoverArrow;

  @NonNull
  public final ImageView ivIntroduceArrow;

  @NonNull
  public final ImageView ivNavBar;

  /**
   * Declared as CircleImageView, so the view with id iv_personal_avatar must be that type or a
   * subclass; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView ivPersonalAvatar;

  @NonNull
  public final RoundImageView ivPersonalCover;

  @NonNull
  public final ImageView ivSetName;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llPersonalIntroduction;

  @NonNull
  public final LinearLayout llSetUserName;

  @NonNull
  public final MaterialDivider mdCover;

  @NonNull
  public final MaterialDivider mdPersonalAvatar;

  @NonNull
  public final MaterialDivider mdPersonalName;

  /**
   * This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar under
   * tb_personal_msg would not match this type, and bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar tbPersonalMsg;

  @NonNull
  public final TextView tvPersonalCover;

  @NonNull
  public final TextView tvPersonalHeadAvatar;

  /**
   * tvPersonalIntroduce and tvPersonalIntroduction are separate views with separate ids
   * (tv_personal_introduce and tv_personal_introduction), and bind looks up each one on its own.
   */
  @NonNull
  public final TextView tvPersonalIntroduce;

  @NonNull
  public final TextView tvPersonalIntroduction;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalNick;

  public ActivityPersonalMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveStatusBarSpaceView immView, @NonNull ImageView ivAvatarArrow,
      @NonNull ImageView ivCoverArrow, @NonNull ImageView ivIntroduceArrow,
      @NonNull ImageView ivNavBar, @NonNull CircleImageView ivPersonalAvatar,
      @NonNull RoundImageView ivPersonalCover, @NonNull ImageView ivSetName,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llCover,
      @NonNull LinearLayout llPersonalIntroduction, @NonNull LinearLayout llSetUserName,
      @NonNull MaterialDivider mdCover, @NonNull MaterialDivider mdPersonalAvatar,
      @NonNull MaterialDivider mdPersonalName, @NonNull Toolbar tbPersonalMsg,
      @NonNull TextView tvPersonalCover, @NonNull TextView tvPersonalHeadAvatar,
      @NonNull TextView tvPersonalIntroduce, @NonNull TextView tvPersonalIntroduction,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPersonalNick) {
    this.rootView = rootView;
    this.immView = immView;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivCoverArrow = ivCoverArrow;
    this.ivIntroduceArrow = ivIntroduceArrow;
    this.ivNavBar = ivNavBar;
    this.ivPersonalAvatar = ivPersonalAvatar;
    this.ivPersonalCover = ivPersonalCover;
    this.ivSetName = ivSetName;
    this.llAvatar = llAvatar;
    this.llCover = llCover;
    this.llPersonalIntroduction = llPersonalIntroduction;
    this.llSetUserName = llSetUserName;
    this.mdCover = mdCover;
    this.mdPersonalAvatar = mdPersonalAvatar;
    this.mdPersonalName = mdPersonalName;
    this.tbPersonalMsg = tbPersonalMsg;
    this.tvPersonalCover = tvPersonalCover;
    this.tvPersonalHeadAvatar = tvPersonalHeadAvatar;
    this.tvPersonalIntroduce = tvPersonalIntroduce;
    this.tvPersonalIntroduction = tvPersonalIntroduction;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalNick = tvPersonalNick;
  }

  /**
   * Returns the root stored at construction, which is the same view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added below through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one. For example, if both iv_set_name and tv_personal_nick are gone, id stays at
    // R.id.iv_set_name and the fourteen later lookups never run.
    missingId: {
      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover_arrow;
      ImageView ivCoverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverArrow == null) {
        break missingId;
      }

      id = R.id.iv_introduce_arrow;
      ImageView ivIntroduceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceArrow == null) {
        break missingId;
      }

      id = R.id.iv_nav_bar;
      ImageView ivNavBar = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBar == null) {
        break missingId;
      }

      id = R.id.iv_personal_avatar;
      CircleImageView ivPersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAvatar == null) {
        break missingId;
      }

      id = R.id.iv_personal_cover;
      RoundImageView ivPersonalCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalCover == null) {
        break missingId;
      }

      id = R.id.iv_set_name;
      ImageView ivSetName = ViewBindings.findChildViewById(rootView, id);
      if (ivSetName == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_personal_introduction;
      LinearLayout llPersonalIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_set_user_name;
      LinearLayout llSetUserName = ViewBindings.findChildViewById(rootView, id);
      if (llSetUserName == null) {
        break missingId;
      }

      id = R.id.md_cover;
      MaterialDivider mdCover = ViewBindings.findChildViewById(rootView, id);
      if (mdCover == null) {
        break missingId;
      }

      id = R.id.md_personal_avatar;
      MaterialDivider mdPersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mdPersonalAvatar == null) {
        break missingId;
      }

      id = R.id.md_personal_name;
      MaterialDivider mdPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (mdPersonalName == null) {
        break missingId;
      }

      id = R.id.tb_personal_msg;
      Toolbar tbPersonalMsg = ViewBindings.findChildViewById(rootView, id);
      if (tbPersonalMsg == null) {
        break missingId;
      }

      id = R.id.tv_personal_cover;
      TextView tvPersonalCover = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCover == null) {
        break missingId;
      }

      id = R.id.tv_personal_head_avatar;
      TextView tvPersonalHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHeadAvatar == null) {
        break missingId;
      }

      id = R.id.tv_personal_introduce;
      TextView tvPersonalIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_personal_introduction;
      TextView tvPersonalIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_nick;
      TextView tvPersonalNick = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNick == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast then requires the
      // inflated root itself to be a ConstraintLayout.
      return new ActivityPersonalMessageBinding((ConstraintLayout) rootView, immView, ivAvatarArrow,
          ivCoverArrow, ivIntroduceArrow, ivNavBar, ivPersonalAvatar, ivPersonalCover, ivSetName,
          llAvatar, llCover, llPersonalIntroduction, llSetUserName, mdCover, mdPersonalAvatar,
          mdPersonalName, tbPersonalMsg, tvPersonalCover, tvPersonalHeadAvatar, tvPersonalIntroduce,
          tvPersonalIntroduction, tvPersonalName, tvPersonalNick);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // identifies the view by its XML id rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
