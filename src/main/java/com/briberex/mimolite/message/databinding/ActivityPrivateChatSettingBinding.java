/*
 * Maps the activity_private_chat_setting layout onto an object with one final field for each
 * required child view, under a LinearLayout root. inflate builds the tree and calls bind. bind
 * looks up each of the 25 IDs under the root in a fixed order, then either runs the constructor or
 * throws, naming the first absent ID. Every field is a single view found by ID; none is a nested
 * binding, and the object keeps no state beyond these references.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.chat.layout.SingleIconTitleLayout;
import com.briberex.mimolite.message.ui.chat.widget.ChatAvatarImageView;

import social.cyberflow.zapry.R;

public final class ActivityPrivateChatSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is not among the looked-up IDs, so it needs
   * no ID of its own.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView autoClearArrowIv;

  @NonNull
  public final ConstraintLayout autoClearCl;

  @NonNull
  public final TextView autoClearTitleTv;

  @NonNull
  public final TextView autoClearValueTv;

  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final SwitchCompat blacklistSw;

  @NonNull
  public final ConstraintLayout clAvatarList;

  /**
   * Declared as TextView, so the view with ID cl_clear_message must be a TextView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextView clClearMessage;

  @NonNull
  public final TextView clDeleteFriend;

  @NonNull
  public final ConstraintLayout clMuteMessage;

  /**
   * Declared as LinearLayout; the view under cl_remark_button must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clRemarkButton;

  @NonNull
  public final SingleIconTitleLayout clTitle;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ChatAvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarAdd;

  @NonNull
  public final LinearLayoutCompat llSearchChatHistory;

  @NonNull
  public final LinearLayout recommendToFriendsLl;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final SwitchCompat topSw;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final YXTextView tvMuteMessage;

  @NonNull
  public final YXTextView tvMuteMessageContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Assigns each argument to its field without checking it. Parameter order matches the call at
   * the end of bind, so adding a view means changing the field, the parameter, the assignment and
   * that call together.
   */
  public ActivityPrivateChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoClearArrowIv, @NonNull ConstraintLayout autoClearCl,
      @NonNull TextView autoClearTitleTv, @NonNull TextView autoClearValueTv,
      @NonNull LinearLayout bgLl, @NonNull SwitchCompat blacklistSw,
      @NonNull ConstraintLayout clAvatarList, @NonNull TextView clClearMessage,
      @NonNull TextView clDeleteFriend, @NonNull ConstraintLayout clMuteMessage,
      @NonNull LinearLayout clRemarkButton, @NonNull SingleIconTitleLayout clTitle,
      @NonNull FrameLayout flDivider, @NonNull ChatAvatarImageView ivAvatar,
      @NonNull ImageView ivAvatarAdd, @NonNull LinearLayoutCompat llSearchChatHistory,
      @NonNull LinearLayout recommendToFriendsLl, @NonNull TextView reportTv,
      @NonNull SwitchCompat topSw, @NonNull TextView tvAddFriend,
      @NonNull YXTextView tvMuteMessage, @NonNull YXTextView tvMuteMessageContent,
      @NonNull TextView tvName, @NonNull TextView tvRemarkContent,
      @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.autoClearArrowIv = autoClearArrowIv;
    this.autoClearCl = autoClearCl;
    this.autoClearTitleTv = autoClearTitleTv;
    this.autoClearValueTv = autoClearValueTv;
    this.bgLl = bgLl;
    this.blacklistSw = blacklistSw;
    this.clAvatarList = clAvatarList;
    this.clClearMessage = clClearMessage;
    this.clDeleteFriend = clDeleteFriend;
    this.clMuteMessage = clMuteMessage;
    this.clRemarkButton = clRemarkButton;
    this.clTitle = clTitle;
    this.flDivider = flDivider;
    this.ivAvatar = ivAvatar;
    this.ivAvatarAdd = ivAvatarAdd;
    this.llSearchChatHistory = llSearchChatHistory;
    this.recommendToFriendsLl = recommendToFriendsLl;
    this.reportTv = reportTv;
    this.topSw = topSw;
    this.tvAddFriend = tvAddFriend;
    this.tvMuteMessage = tvMuteMessage;
    this.tvMuteMessageContent = tvMuteMessageContent;
    this.tvName = tvName;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  /**
   * Returns the LinearLayout root, narrower than the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller receives a detached tree and must add
   * getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityPrivateChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false: the parent only supplies the LayoutParams type, and the call
    // returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_private_chat_setting, parent, false);
    // A true flag needs a non-null parent. addView keeps the LayoutParams the inflater already set
    // on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the exception leaves inflate even though the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root came from this layout, however it was inflated. The views are
   * resolved in field order, one search per ID.
   */
  @NonNull
  public static ActivityPrivateChatSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    // If several IDs are missing, only the first one checked is reported. For example, with top_sw
    // and tv_name both absent, top_sw is named because its lookup comes earlier.
    missingId: {
      id = R.id.auto_clear_arrow_iv;
      // A null result means no view with this ID exists under rootView; the variable's declared
      // type sets the class the found view is cast to.
      ImageView autoClearArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (autoClearArrowIv == null) {
        break missingId;
      }

      id = R.id.auto_clear_cl;
      ConstraintLayout autoClearCl = ViewBindings.findChildViewById(rootView, id);
      if (autoClearCl == null) {
        break missingId;
      }

      id = R.id.auto_clear_title_tv;
      TextView autoClearTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (autoClearTitleTv == null) {
        break missingId;
      }

      id = R.id.auto_clear_value_tv;
      TextView autoClearValueTv = ViewBindings.findChildViewById(rootView, id);
      if (autoClearValueTv == null) {
        break missingId;
      }

      id = R.id.bg_ll;
      LinearLayout bgLl = ViewBindings.findChildViewById(rootView, id);
      if (bgLl == null) {
        break missingId;
      }

      id = R.id.blacklist_sw;
      SwitchCompat blacklistSw = ViewBindings.findChildViewById(rootView, id);
      if (blacklistSw == null) {
        break missingId;
      }

      id = R.id.cl_avatar_list;
      ConstraintLayout clAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarList == null) {
        break missingId;
      }

      id = R.id.cl_clear_message;
      TextView clClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (clClearMessage == null) {
        break missingId;
      }

      id = R.id.cl_delete_friend;
      TextView clDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteFriend == null) {
        break missingId;
      }

      id = R.id.cl_mute_message;
      ConstraintLayout clMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMuteMessage == null) {
        break missingId;
      }

      id = R.id.cl_remark_button;
      LinearLayout clRemarkButton = ViewBindings.findChildViewById(rootView, id);
      if (clRemarkButton == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // The view under cl_title must be a SingleIconTitleLayout instance; a view of another class
      // causes ClassCastException here, not the missing-ID report.
      SingleIconTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_divider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_add;
      ImageView ivAvatarAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAdd == null) {
        break missingId;
      }

      id = R.id.ll_search_chat_history;
      LinearLayoutCompat llSearchChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchChatHistory == null) {
        break missingId;
      }

      id = R.id.recommend_to_friends_ll;
      LinearLayout recommendToFriendsLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendToFriendsLl == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.top_sw;
      SwitchCompat topSw = ViewBindings.findChildViewById(rootView, id);
      if (topSw == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_mute_message;
      // Held as YXTextView, so a plain TextView under tv_mute_message would fail the assignment.
      YXTextView tvMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteMessage == null) {
        break missingId;
      }

      id = R.id.tv_mute_message_content;
      YXTextView tvMuteMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // All 25 lookups succeeded here; the cast to LinearLayout is the last check and throws if
      // the root has another type.
      return new ActivityPrivateChatSettingBinding((LinearLayout) rootView, autoClearArrowIv,
          autoClearCl, autoClearTitleTv, autoClearValueTv, bgLl, blacklistSw, clAvatarList,
          clClearMessage, clDeleteFriend, clMuteMessage, clRemarkButton, clTitle, flDivider,
          ivAvatar, ivAvatarAdd, llSearchChatHistory, recommendToFriendsLl, reportTv, topSw,
          tvAddFriend, tvMuteMessage, tvMuteMessageContent, tvName, tvRemarkContent, tvRemarkTitle);
    }
    // Turns the failing integer ID into its full resource name, such as package:id/tv_name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a binding is returned only when every field refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
