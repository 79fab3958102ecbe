/*
 * Gives typed access to the views of the activity_group_chat_setting layout: a LinearLayout root
 * holding labels, arrow icons, containers, three SwitchCompat toggles, a progress bar, a
 * NestedScrollView and a GroupMemberRecyclerView. Both inflate overloads funnel into bind, which
 * resolves the thirty-five children by id in alphabetical order of their names. The constructor
 * runs only after all of them are found. The first absent id stops the lookup and is reported by
 * name in a NullPointerException. After construction the object holds only final fields, each set
 * once.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.message.ui.chat.layout.SingleIconTitleLayout;
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberRecyclerView;

import social.cyberflow.zapry.R;

/**
 * The root is a LinearLayout, so getRoot returns that narrower type and callers can use
 * LinearLayout methods without a cast.
 */
public final class ActivityGroupChatSettingBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout only after every child lookup has passed, so a root
   * of another class is reported as ClassCastException, not as a missing view.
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

  /**
   * Typed as TextView despite its cl prefix, as is clDeleteAndQuit, so only TextView members are
   * reachable through these fields.
   */
  @NonNull
  public final TextView clClearMessage;

  @NonNull
  public final TextView clDeleteAndQuit;

  @NonNull
  public final ConstraintLayout clGroupNotice;

  @NonNull
  public final ConstraintLayout clMuteMessage;

  /**
   * The id cl_title is also used by the feedback layout, where it is read as a ConstraintLayout;
   * R.id values are shared app-wide, so each binding reads the same id as the class its own layout
   * declares.
   */
  @NonNull
  public final SingleIconTitleLayout clTitle;

  @NonNull
  public final LinearLayout groupNameLl;

  @NonNull
  public final TextView groupNoticeTv;

  @NonNull
  public final ImageView ivGroupNameArrow;

  @NonNull
  public final ImageView ivNoticeArrow;

  @NonNull
  public final LinearLayoutCompat llSearchChatHistory;

  @NonNull
  public final FrameLayout memberLoadingFl;

  @NonNull
  public final LinearLayout memberTitleLl;

  @NonNull
  public final ConstraintLayout muteAllCl;

  @NonNull
  public final FrameLayout muteAllLine;

  /**
   * muteSw, swSaveToContact and topSw are all SwitchCompat; the binding only exposes them, and any
   * checked-state reading or listening is done by the code holding this object.
   */
  @NonNull
  public final SwitchCompat muteSw;

  @NonNull
  public final TextView muteTitleTv;

  @NonNull
  public final LinearLayout myNameLl;

  @NonNull
  public final TextView myNameTv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView reportTv;

  /**
   * Declared with its own class rather than RecyclerView, so callers reach its methods directly; a
   * view of another class under rv_members fails the lookup's cast.
   */
  @NonNull
  public final GroupMemberRecyclerView rvMembers;

  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final SwitchCompat swSaveToContact;

  @NonNull
  public final SwitchCompat topSw;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMoreMembers;

  @NonNull
  public final YXTextView tvMuteMessage;

  @NonNull
  public final YXTextView tvMuteMessageContent;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeUnset;

  /**
   * Arguments must follow this exact parameter order. Many parameters share a type (most are
   * TextView, three are SwitchCompat), so a swapped pair still compiles and silently binds one
   * view to the other's field.
   */
  public ActivityGroupChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoClearArrowIv, @NonNull ConstraintLayout autoClearCl,
      @NonNull TextView autoClearTitleTv, @NonNull TextView autoClearValueTv,
      @NonNull TextView clClearMessage, @NonNull TextView clDeleteAndQuit,
      @NonNull ConstraintLayout clGroupNotice, @NonNull ConstraintLayout clMuteMessage,
      @NonNull SingleIconTitleLayout clTitle, @NonNull LinearLayout groupNameLl,
      @NonNull TextView groupNoticeTv, @NonNull ImageView ivGroupNameArrow,
      @NonNull ImageView ivNoticeArrow, @NonNull LinearLayoutCompat llSearchChatHistory,
      @NonNull FrameLayout memberLoadingFl, @NonNull LinearLayout memberTitleLl,
      @NonNull ConstraintLayout muteAllCl, @NonNull FrameLayout muteAllLine,
      @NonNull SwitchCompat muteSw, @NonNull TextView muteTitleTv, @NonNull LinearLayout myNameLl,
      @NonNull TextView myNameTv, @NonNull ProgressBar pbLoading, @NonNull TextView reportTv,
      @NonNull GroupMemberRecyclerView rvMembers, @NonNull NestedScrollView svScroll,
      @NonNull SwitchCompat swSaveToContact, @NonNull SwitchCompat topSw,
      @NonNull TextView tvAddFriend, @NonNull TextView tvGroupName, @NonNull TextView tvMoreMembers,
      @NonNull YXTextView tvMuteMessage, @NonNull YXTextView tvMuteMessageContent,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeUnset) {
    this.rootView = rootView;
    this.autoClearArrowIv = autoClearArrowIv;
    this.autoClearCl = autoClearCl;
    this.autoClearTitleTv = autoClearTitleTv;
    this.autoClearValueTv = autoClearValueTv;
    this.clClearMessage = clClearMessage;
    this.clDeleteAndQuit = clDeleteAndQuit;
    this.clGroupNotice = clGroupNotice;
    this.clMuteMessage = clMuteMessage;
    this.clTitle = clTitle;
    this.groupNameLl = groupNameLl;
    this.groupNoticeTv = groupNoticeTv;
    this.ivGroupNameArrow = ivGroupNameArrow;
    this.ivNoticeArrow = ivNoticeArrow;
    this.llSearchChatHistory = llSearchChatHistory;
    this.memberLoadingFl = memberLoadingFl;
    this.memberTitleLl = memberTitleLl;
    this.muteAllCl = muteAllCl;
    this.muteAllLine = muteAllLine;
    this.muteSw = muteSw;
    this.muteTitleTv = muteTitleTv;
    this.myNameLl = myNameLl;
    this.myNameTv = myNameTv;
    this.pbLoading = pbLoading;
    this.reportTv = reportTv;
    this.rvMembers = rvMembers;
    this.svScroll = svScroll;
    this.swSaveToContact = swSaveToContact;
    this.topSw = topSw;
    this.tvAddFriend = tvAddFriend;
    this.tvGroupName = tvGroupName;
    this.tvMoreMembers = tvMoreMembers;
    this.tvMuteMessage = tvMuteMessage;
    this.tvMuteMessageContent = tvMuteMessageContent;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeUnset = tvNoticeUnset;
  }

  /**
   * Returns the stored root itself, the same LinearLayout bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns the layout's own root; the parent, if
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_group_chat_setting, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after any break it names the view that was absent.
    int id;
    missingId: {
      // First check in the sequence: if auto_clear_arrow_iv is missing, it is the one reported
      // even when later views are also missing.
      id = R.id.auto_clear_arrow_iv;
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

      id = R.id.cl_clear_message;
      // The declared variable fixes the expected class, so the view under cl_clear_message must be
      // a TextView or subclass, or the lookup throws ClassCastException.
      TextView clClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (clClearMessage == null) {
        break missingId;
      }

      id = R.id.cl_delete_and_quit;
      TextView clDeleteAndQuit = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAndQuit == null) {
        break missingId;
      }

      id = R.id.cl_group_notice;
      ConstraintLayout clGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (clGroupNotice == null) {
        break missingId;
      }

      id = R.id.cl_mute_message;
      ConstraintLayout clMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMuteMessage == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // Read here as SingleIconTitleLayout, so the view with this id in this layout must be of
      // that class.
      SingleIconTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.group_name_ll;
      LinearLayout groupNameLl = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLl == null) {
        break missingId;
      }

      id = R.id.group_notice_tv;
      TextView groupNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeTv == null) {
        break missingId;
      }

      id = R.id.iv_group_name_arrow;
      ImageView ivGroupNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_arrow;
      ImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArrow == null) {
        break missingId;
      }

      id = R.id.ll_search_chat_history;
      LinearLayoutCompat llSearchChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchChatHistory == null) {
        break missingId;
      }

      id = R.id.member_loading_fl;
      FrameLayout memberLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (memberLoadingFl == null) {
        break missingId;
      }

      id = R.id.member_title_ll;
      LinearLayout memberTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleLl == null) {
        break missingId;
      }

      id = R.id.mute_all_cl;
      ConstraintLayout muteAllCl = ViewBindings.findChildViewById(rootView, id);
      if (muteAllCl == null) {
        break missingId;
      }

      id = R.id.mute_all_line;
      FrameLayout muteAllLine = ViewBindings.findChildViewById(rootView, id);
      if (muteAllLine == null) {
        break missingId;
      }

      id = R.id.mute_sw;
      // First of the three SwitchCompat lookups; sw_save_to_contact and top_sw follow later in the
      // alphabetical sequence.
      SwitchCompat muteSw = ViewBindings.findChildViewById(rootView, id);
      if (muteSw == null) {
        break missingId;
      }

      id = R.id.mute_title_tv;
      TextView muteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTitleTv == null) {
        break missingId;
      }

      id = R.id.my_name_ll;
      LinearLayout myNameLl = ViewBindings.findChildViewById(rootView, id);
      if (myNameLl == null) {
        break missingId;
      }

      id = R.id.my_name_tv;
      TextView myNameTv = ViewBindings.findChildViewById(rootView, id);
      if (myNameTv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.rv_members;
      // The lookup casts to GroupMemberRecyclerView, so a plain RecyclerView under rv_members
      // would throw ClassCastException rather than take the missing-view path.
      GroupMemberRecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.sw_save_to_contact;
      SwitchCompat swSaveToContact = ViewBindings.findChildViewById(rootView, id);
      if (swSaveToContact == null) {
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

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_more_members;
      TextView tvMoreMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMembers == null) {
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

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_unset;
      // Last check; passing it means all thirty-five children were found.
      TextView tvNoticeUnset = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeUnset == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast of rootView happens here,
      // and the argument list must match the constructor's order one for one.
      return new ActivityGroupChatSettingBinding((LinearLayout) rootView, autoClearArrowIv,
          autoClearCl, autoClearTitleTv, autoClearValueTv, clClearMessage, clDeleteAndQuit,
          clGroupNotice, clMuteMessage, clTitle, groupNameLl, groupNoticeTv, ivGroupNameArrow,
          ivNoticeArrow, llSearchChatHistory, memberLoadingFl, memberTitleLl, muteAllCl,
          muteAllLine, muteSw, muteTitleTv, myNameLl, myNameTv, pbLoading, reportTv, rvMembers,
          svScroll, swSaveToContact, topSw, tvAddFriend, tvGroupName, tvMoreMembers, tvMuteMessage,
          tvMuteMessageContent, tvNoticeContent, tvNoticeUnset);
    }
    // getResourceName maps the remembered int back to its package:id/entry name, so an absent
    // tv_notice_unset shows up as an entry ending in id/tv_notice_unset.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull result of bind and of both
    // inflate methods that return it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
