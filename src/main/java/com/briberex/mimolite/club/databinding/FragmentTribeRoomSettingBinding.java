/*
 * Wraps the tribe room settings fragment layout so callers reach each of its views through a typed
 * final field instead of repeated id lookups. The two inflate methods turn the layout resource
 * into a view tree and hand its root to bind, which finds every required child by id and passes
 * them all to the constructor. bind either returns a fully populated binding or throws on the
 * first view it cannot find, so a caller never sees a binding with a null field. Instances hold no
 * state beyond these view references and do not change after construction.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.ui.roomsetting.widget.TribeTitleLayout;
import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflate a new binding for a new tree.
 */
public final class FragmentTribeRoomSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so binding a tree whose root is another view type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cl1stLayout and cl2ndLayout are LinearLayouts, while the cl3rd, cl-prefixed row fields below
   * are ConstraintLayouts; code that changes their layout params must use the matching
   * LayoutParams class.
   */
  @NonNull
  public final LinearLayout cl1stLayout;

  @NonNull
  public final LinearLayout cl2ndLayout;

  @NonNull
  public final ConstraintLayout cl3rdLayout;

  @NonNull
  public final ConstraintLayout clBanAllMembers;

  @NonNull
  public final ConstraintLayout clClearOnTimer;

  @NonNull
  public final ConstraintLayout clMemberLimit;

  @NonNull
  public final ConstraintLayout clMuteMessage;

  @NonNull
  public final ConstraintLayout clMyNicknameInGroup;

  @NonNull
  public final ConstraintLayout clRoomIcon;

  @NonNull
  public final ConstraintLayout clRoomName;

  @NonNull
  public final ConstraintLayout clRoomNotice;

  /**
   * Typed as the app's TribeTitleLayout, so bind fails with ClassCastException if the layout
   * places a different view class under this id.
   */
  @NonNull
  public final TribeTitleLayout clTitle;

  /**
   * A ConstraintLayout Group only drives the visibility and elevation of the views it references,
   * so setting visibility here changes those views together rather than drawing anything itself.
   */
  @NonNull
  public final Group gDeleteRoom;

  @NonNull
  public final ImageView ivRoomIconArrow;

  /**
   * Typed as the app's CircleImageView rather than a plain ImageView, so the cast in bind depends
   * on the layout using that class.
   */
  @NonNull
  public final CircleImageView ivRoomIconContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llSearchChatHistory;

  /**
   * SwipeRefreshLayout supplies the pull-to-refresh gesture; its refreshing spinner stays shown
   * until code sets it back to false.
   */
  @NonNull
  public final SwipeRefreshLayout srRefresh;

  /**
   * tbBanAllMembers and tbMuteMessage are SwitchCompat toggles; setting their checked state from
   * code also fires any attached change listener.
   */
  @NonNull
  public final SwitchCompat tbBanAllMembers;

  @NonNull
  public final SwitchCompat tbMuteMessage;

  @NonNull
  public final YXTextView tvBanAllMembers;

  @NonNull
  public final YXTextView tvBanAllMembersTips;

  @NonNull
  public final YXTextView tvClearChatRecord;

  @NonNull
  public final YXTextView tvClearOnTimer;

  @NonNull
  public final YXTextView tvClearOnTimerContent;

  @NonNull
  public final YXTextView tvClearOnTimerTips;

  @NonNull
  public final YXTextView tvDeleteRoom;

  /**
   * Declared as a plain TextView, unlike the YXTextView fields around it, so only TextView methods
   * are reachable through this reference.
   */
  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final YXTextView tvMemberLimit;

  @NonNull
  public final YXTextView tvMemberLimitContent;

  @NonNull
  public final YXTextView tvMuteMessage;

  @NonNull
  public final YXTextView tvMuteMessageContent;

  @NonNull
  public final YXTextView tvMyNicknameInGroup;

  @NonNull
  public final YXTextView tvMyNicknameInGroupContent;

  @NonNull
  public final YXTextView tvRoomIcon;

  @NonNull
  public final YXTextView tvRoomName;

  @NonNull
  public final YXTextView tvRoomNameContent;

  @NonNull
  public final YXTextView tvRoomNotice;

  @NonNull
  public final YXTextView tvRoomNoticeContent;

  @NonNull
  public final YXTextView tvRoomNoticeContentDetail;

  /**
   * vMemberLimitDivider and vSplit are plain Views, typed only as View because nothing more
   * specific is needed from them.
   */
  @NonNull
  public final View vMemberLimitDivider;

  @NonNull
  public final View vSplit;

  /**
   * Stores the references as given, with no lookup or null check of its own; bind is the path that
   * guarantees every argument is a non-null view from the same inflated tree.
   */
  public FragmentTribeRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cl1stLayout, @NonNull LinearLayout cl2ndLayout,
      @NonNull ConstraintLayout cl3rdLayout, @NonNull ConstraintLayout clBanAllMembers,
      @NonNull ConstraintLayout clClearOnTimer, @NonNull ConstraintLayout clMemberLimit,
      @NonNull ConstraintLayout clMuteMessage, @NonNull ConstraintLayout clMyNicknameInGroup,
      @NonNull ConstraintLayout clRoomIcon, @NonNull ConstraintLayout clRoomName,
      @NonNull ConstraintLayout clRoomNotice, @NonNull TribeTitleLayout clTitle,
      @NonNull Group gDeleteRoom, @NonNull ImageView ivRoomIconArrow,
      @NonNull CircleImageView ivRoomIconContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayoutCompat llSearchChatHistory, @NonNull SwipeRefreshLayout srRefresh,
      @NonNull SwitchCompat tbBanAllMembers, @NonNull SwitchCompat tbMuteMessage,
      @NonNull YXTextView tvBanAllMembers, @NonNull YXTextView tvBanAllMembersTips,
      @NonNull YXTextView tvClearChatRecord, @NonNull YXTextView tvClearOnTimer,
      @NonNull YXTextView tvClearOnTimerContent, @NonNull YXTextView tvClearOnTimerTips,
      @NonNull YXTextView tvDeleteRoom, @NonNull TextView tvFeedback,
      @NonNull YXTextView tvMemberLimit, @NonNull YXTextView tvMemberLimitContent,
      @NonNull YXTextView tvMuteMessage, @NonNull YXTextView tvMuteMessageContent,
      @NonNull YXTextView tvMyNicknameInGroup, @NonNull YXTextView tvMyNicknameInGroupContent,
      @NonNull YXTextView tvRoomIcon, @NonNull YXTextView tvRoomName,
      @NonNull YXTextView tvRoomNameContent, @NonNull YXTextView tvRoomNotice,
      @NonNull YXTextView tvRoomNoticeContent, @NonNull YXTextView tvRoomNoticeContentDetail,
      @NonNull View vMemberLimitDivider, @NonNull View vSplit) {
    // Plain field assignments; their order has no effect because none of them reads another field.
    this.rootView = rootView;
    this.cl1stLayout = cl1stLayout;
    this.cl2ndLayout = cl2ndLayout;
    this.cl3rdLayout = cl3rdLayout;
    this.clBanAllMembers = clBanAllMembers;
    this.clClearOnTimer = clClearOnTimer;
    this.clMemberLimit = clMemberLimit;
    this.clMuteMessage = clMuteMessage;
    this.clMyNicknameInGroup = clMyNicknameInGroup;
    this.clRoomIcon = clRoomIcon;
    this.clRoomName = clRoomName;
    this.clRoomNotice = clRoomNotice;
    this.clTitle = clTitle;
    this.gDeleteRoom = gDeleteRoom;
    this.ivRoomIconArrow = ivRoomIconArrow;
    this.ivRoomIconContent = ivRoomIconContent;
    this.llContent = llContent;
    this.llSearchChatHistory = llSearchChatHistory;
    this.srRefresh = srRefresh;
    this.tbBanAllMembers = tbBanAllMembers;
    this.tbMuteMessage = tbMuteMessage;
    this.tvBanAllMembers = tvBanAllMembers;
    this.tvBanAllMembersTips = tvBanAllMembersTips;
    this.tvClearChatRecord = tvClearChatRecord;
    this.tvClearOnTimer = tvClearOnTimer;
    this.tvClearOnTimerContent = tvClearOnTimerContent;
    this.tvClearOnTimerTips = tvClearOnTimerTips;
    this.tvDeleteRoom = tvDeleteRoom;
    this.tvFeedback = tvFeedback;
    this.tvMemberLimit = tvMemberLimit;
    this.tvMemberLimitContent = tvMemberLimitContent;
    this.tvMuteMessage = tvMuteMessage;
    this.tvMuteMessageContent = tvMuteMessageContent;
    this.tvMyNicknameInGroup = tvMyNicknameInGroup;
    this.tvMyNicknameInGroupContent = tvMyNicknameInGroupContent;
    this.tvRoomIcon = tvRoomIcon;
    this.tvRoomName = tvRoomName;
    this.tvRoomNameContent = tvRoomNameContent;
    this.tvRoomNotice = tvRoomNotice;
    this.tvRoomNoticeContent = tvRoomNoticeContent;
    this.tvRoomNoticeContentDetail = tvRoomNoticeContentDetail;
    this.vMemberLimitDivider = vMemberLimitDivider;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance on every call, so a fragment can return it from
    // its view-creation step and later read the other fields from the same tree.
    return rootView;
  }

  @NonNull
  public static FragmentTribeRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; with no parent, LayoutInflater ignores the
    // root element's layout_ attributes, so the root's size comes from whatever container it is
    // later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribeRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps it from attaching the view, so attachment happens only in the explicit
    // step below.
    View root = inflater.inflate(R.layout.fragment_tribe_room_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one produced by inflate; it
   * fails at the first missing id rather than collecting all of them.
   */
  @NonNull
  public static FragmentTribeRoomSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error code below, and only a run
    // with no failures reaches the return statement inside it.
    missingId: {
      id = R.id.cl_1st_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches; the result is cast to the declared local type, so a view of the
      // wrong class throws ClassCastException instead of being reported as missing.
      LinearLayout cl1stLayout = ViewBindings.findChildViewById(rootView, id);
      if (cl1stLayout == null) {
        break missingId;
      }

      id = R.id.cl_2nd_layout;
      LinearLayout cl2ndLayout = ViewBindings.findChildViewById(rootView, id);
      if (cl2ndLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported; for example, if both
      // cl_3rd_layout and tv_feedback are absent, the exception names cl_3rd_layout because it is
      // checked earlier.
      id = R.id.cl_3rd_layout;
      ConstraintLayout cl3rdLayout = ViewBindings.findChildViewById(rootView, id);
      if (cl3rdLayout == null) {
        break missingId;
      }

      id = R.id.cl_ban_all_members;
      ConstraintLayout clBanAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (clBanAllMembers == null) {
        break missingId;
      }

      id = R.id.cl_clear_on_timer;
      ConstraintLayout clClearOnTimer = ViewBindings.findChildViewById(rootView, id);
      if (clClearOnTimer == null) {
        break missingId;
      }

      id = R.id.cl_member_limit;
      ConstraintLayout clMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (clMemberLimit == null) {
        break missingId;
      }

      id = R.id.cl_mute_message;
      ConstraintLayout clMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMuteMessage == null) {
        break missingId;
      }

      id = R.id.cl_my_nickname_in_group;
      ConstraintLayout clMyNicknameInGroup = ViewBindings.findChildViewById(rootView, id);
      if (clMyNicknameInGroup == null) {
        break missingId;
      }

      id = R.id.cl_room_icon;
      ConstraintLayout clRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (clRoomIcon == null) {
        break missingId;
      }

      id = R.id.cl_room_name;
      ConstraintLayout clRoomName = ViewBindings.findChildViewById(rootView, id);
      if (clRoomName == null) {
        break missingId;
      }

      id = R.id.cl_room_notice;
      ConstraintLayout clRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (clRoomNotice == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // The same generic lookup serves custom view classes; the declared local type alone selects
      // the cast.
      TribeTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.g_delete_room;
      // A Group is a helper object that constraint layout keeps inside the view tree, so it is
      // found by id like any other child.
      Group gDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (gDeleteRoom == null) {
        break missingId;
      }

      id = R.id.iv_room_icon_arrow;
      ImageView ivRoomIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIconArrow == null) {
        break missingId;
      }

      id = R.id.iv_room_icon_content;
      CircleImageView ivRoomIconContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIconContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search_chat_history;
      LinearLayoutCompat llSearchChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchChatHistory == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      // Finding sr_refresh beneath rootView means the refresh layout is nested inside the root
      // ConstraintLayout rather than being the root itself.
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tb_ban_all_members;
      SwitchCompat tbBanAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (tbBanAllMembers == null) {
        break missingId;
      }

      id = R.id.tb_mute_message;
      SwitchCompat tbMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tbMuteMessage == null) {
        break missingId;
      }

      id = R.id.tv_ban_all_members;
      YXTextView tvBanAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvBanAllMembers == null) {
        break missingId;
      }

      id = R.id.tv_ban_all_members_tips;
      YXTextView tvBanAllMembersTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBanAllMembersTips == null) {
        break missingId;
      }

      id = R.id.tv_clear_chat_record;
      YXTextView tvClearChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvClearChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_clear_on_timer;
      YXTextView tvClearOnTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOnTimer == null) {
        break missingId;
      }

      id = R.id.tv_clear_on_timer_content;
      YXTextView tvClearOnTimerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOnTimerContent == null) {
        break missingId;
      }

      id = R.id.tv_clear_on_timer_tips;
      YXTextView tvClearOnTimerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOnTimerTips == null) {
        break missingId;
      }

      id = R.id.tv_delete_room;
      YXTextView tvDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRoom == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      // Looked up as a plain TextView, matching its field type; a YXTextView under this id would
      // still pass because the cast accepts subclasses.
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      YXTextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_member_limit_content;
      YXTextView tvMemberLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimitContent == null) {
        break missingId;
      }

      id = R.id.tv_mute_message;
      YXTextView tvMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteMessage == null) {
        break missingId;
      }

      id = R.id.tv_mute_message_content;
      YXTextView tvMuteMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname_in_group;
      YXTextView tvMyNicknameInGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNicknameInGroup == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname_in_group_content;
      YXTextView tvMyNicknameInGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNicknameInGroupContent == null) {
        break missingId;
      }

      id = R.id.tv_room_icon;
      YXTextView tvRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      YXTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_name_content;
      YXTextView tvRoomNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNameContent == null) {
        break missingId;
      }

      id = R.id.tv_room_notice;
      YXTextView tvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNotice == null) {
        break missingId;
      }

      id = R.id.tv_room_notice_content;
      YXTextView tvRoomNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_room_notice_content_detail;
      YXTextView tvRoomNoticeContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNoticeContentDetail == null) {
        break missingId;
      }

      id = R.id.v_member_limit_divider;
      View vMemberLimitDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMemberLimitDivider == null) {
        break missingId;
      }

      id = R.id.v_split;
      // Last lookup; once it succeeds, every local passed to the constructor below has been
      // checked for null.
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups have succeeded, so a root of the wrong
      // type shows up as ClassCastException rather than as a missing-view error.
      return new FragmentTribeRoomSettingBinding((ConstraintLayout) rootView, cl1stLayout,
          cl2ndLayout, cl3rdLayout, clBanAllMembers, clClearOnTimer, clMemberLimit, clMuteMessage,
          clMyNicknameInGroup, clRoomIcon, clRoomName, clRoomNotice, clTitle, gDeleteRoom,
          ivRoomIconArrow, ivRoomIconContent, llContent, llSearchChatHistory, srRefresh,
          tbBanAllMembers, tbMuteMessage, tvBanAllMembers, tvBanAllMembersTips, tvClearChatRecord,
          tvClearOnTimer, tvClearOnTimerContent, tvClearOnTimerTips, tvDeleteRoom, tvFeedback,
          tvMemberLimit, tvMemberLimitContent, tvMuteMessage, tvMuteMessageContent,
          tvMyNicknameInGroup, tvMyNicknameInGroupContent, tvRoomIcon, tvRoomName,
          tvRoomNameContent, tvRoomNotice, tvRoomNoticeContent, tvRoomNoticeContentDetail,
          vMemberLimitDivider, vSplit);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that int into the resource's full name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only that type will also catch this
    // layout-mismatch failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
