/*
 * Gives typed access to the twenty child views of the activity_msg_notification layout, plus its
 * root, so callers can reach the toggles, labels, dividers and containers directly. inflate builds
 * the layout from its resource and delegates to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the children one by one in declaration order and stops at the
 * first missing id, throwing with that id's resource name. Only when every lookup succeeds does it
 * call the constructor, so any instance a caller holds has all fields filled. The class holds
 * references only and reads or changes no view state.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ActivityMsgNotificationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is the view an activity would pass to
   * setContentView through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNewMsgNotification;

  @NonNull
  public final ConstraintLayout clShowDetailMsg;

  @NonNull
  public final ConstraintLayout clVoiceVibrator;

  @NonNull
  public final MaterialDivider dividerVibrator;

  @NonNull
  public final MaterialDivider dividerVoice;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries this id, and callers get
   * only the View API for it.
   */
  @NonNull
  public final View titleGuideline;

  /**
   * The five toggle buttons are exposed as references only; nothing here reads or sets their
   * checked state, which stays with the caller.
   */
  @NonNull
  public final AppCompatToggleButton toggleMsgNoticeBanner;

  @NonNull
  public final AppCompatToggleButton toggleNewMsgNotification;

  @NonNull
  public final AppCompatToggleButton toggleShowDetailMsg;

  @NonNull
  public final AppCompatToggleButton toggleVibrator;

  @NonNull
  public final AppCompatToggleButton toggleVoice;

  @NonNull
  public final TextView tvMsgNoticeBanner;

  @NonNull
  public final TextView tvNewMsgNotification;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvShowDetailMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvVibrator;

  @NonNull
  public final TextView tvVoice;

  /**
   * Takes the root and the twenty children in the same order that bind passes them; it assigns
   * them without checks, so calling it directly bypasses the non-null guarantee bind provides.
   */
  public ActivityMsgNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNewMsgNotification, @NonNull ConstraintLayout clShowDetailMsg,
      @NonNull ConstraintLayout clVoiceVibrator, @NonNull MaterialDivider dividerVibrator,
      @NonNull MaterialDivider dividerVoice, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull AppCompatImageView ivBack, @NonNull View titleGuideline,
      @NonNull AppCompatToggleButton toggleMsgNoticeBanner,
      @NonNull AppCompatToggleButton toggleNewMsgNotification,
      @NonNull AppCompatToggleButton toggleShowDetailMsg,
      @NonNull AppCompatToggleButton toggleVibrator, @NonNull AppCompatToggleButton toggleVoice,
      @NonNull TextView tvMsgNoticeBanner, @NonNull TextView tvNewMsgNotification,
      @NonNull TextView tvNotification, @NonNull TextView tvShowDetailMsg,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvVibrator,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.clNewMsgNotification = clNewMsgNotification;
    this.clShowDetailMsg = clShowDetailMsg;
    this.clVoiceVibrator = clVoiceVibrator;
    this.dividerVibrator = dividerVibrator;
    this.dividerVoice = dividerVoice;
    this.immV = immV;
    this.ivBack = ivBack;
    this.titleGuideline = titleGuideline;
    this.toggleMsgNoticeBanner = toggleMsgNoticeBanner;
    this.toggleNewMsgNotification = toggleNewMsgNotification;
    this.toggleShowDetailMsg = toggleShowDetailMsg;
    this.toggleVibrator = toggleVibrator;
    this.toggleVoice = toggleVoice;
    this.tvMsgNoticeBanner = tvMsgNoticeBanner;
    this.tvNewMsgNotification = tvNewMsgNotification;
    this.tvNotification = tvNotification;
    this.tvShowDetailMsg = tvShowDetailMsg;
    this.tvTitle = tvTitle;
    this.tvVibrator = tvVibrator;
    this.tvVoice = tvVoice;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout rather than the broader View the interface
   * allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent and leaves the root unattached, for callers
   * that install it themselves.
   */
  @NonNull
  public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so the root's layout params match that container,
    // while attachToRoot false makes the call return the root itself, which bind must receive.
    View root = inflater.inflate(R.layout.activity_msg_notification, parent, false);
    // With attachToParent true the parent must not be null, because addView is invoked on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotificationBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the error path below always reports the id that failed
    // rather than an earlier one.
    int id;
    // Breaking out of this labelled block jumps past the constructor call to the throw that
    // follows it.
    missingId: {
      id = R.id.cl_new_msg_notification;
      ConstraintLayout clNewMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNewMsgNotification == null) {
        break missingId;
      }

      id = R.id.cl_show_detail_msg;
      ConstraintLayout clShowDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (clShowDetailMsg == null) {
        break missingId;
      }

      id = R.id.cl_voice_vibrator;
      ConstraintLayout clVoiceVibrator = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceVibrator == null) {
        break missingId;
      }

      id = R.id.divider_vibrator;
      MaterialDivider dividerVibrator = ViewBindings.findChildViewById(rootView, id);
      if (dividerVibrator == null) {
        break missingId;
      }

      id = R.id.divider_voice;
      MaterialDivider dividerVoice = ViewBindings.findChildViewById(rootView, id);
      if (dividerVoice == null) {
        break missingId;
      }

      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      // The id name may recur in other layouts, but here the found view must be an
      // AppCompatImageView, or the assignment throws ClassCastException.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // A lookup of any view class; its only requirement is that a child with this id exists.
      id = R.id.title_guideline;
      View titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.toggle_msg_notice_banner;
      AppCompatToggleButton toggleMsgNoticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (toggleMsgNoticeBanner == null) {
        break missingId;
      }

      id = R.id.toggle_new_msg_notification;
      AppCompatToggleButton toggleNewMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (toggleNewMsgNotification == null) {
        break missingId;
      }

      id = R.id.toggle_show_detail_msg;
      AppCompatToggleButton toggleShowDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowDetailMsg == null) {
        break missingId;
      }

      id = R.id.toggle_vibrator;
      AppCompatToggleButton toggleVibrator = ViewBindings.findChildViewById(rootView, id);
      if (toggleVibrator == null) {
        break missingId;
      }

      id = R.id.toggle_voice;
      AppCompatToggleButton toggleVoice = ViewBindings.findChildViewById(rootView, id);
      if (toggleVoice == null) {
        break missingId;
      }

      id = R.id.tv_msg_notice_banner;
      TextView tvMsgNoticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNoticeBanner == null) {
        break missingId;
      }

      id = R.id.tv_new_msg_notification;
      TextView tvNewMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_show_detail_msg;
      TextView tvShowDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetailMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibrator;
      TextView tvVibrator = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrator == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires that type at the root; bind called on a root of
      // another class fails here with ClassCastException after all lookups have passed.
      return new ActivityMsgNotificationBinding((ConstraintLayout) rootView,
          clNewMsgNotification, clShowDetailMsg, clVoiceVibrator, dividerVibrator, dividerVoice,
          immV, ivBack, titleGuideline, toggleMsgNoticeBanner, toggleNewMsgNotification,
          toggleShowDetailMsg, toggleVibrator, toggleVoice, tvMsgNoticeBanner,
          tvNewMsgNotification, tvNotification, tvShowDetailMsg, tvTitle, tvVibrator, tvVoice);
    }
    // Converts the failing numeric id into its package-qualified resource name, so for example a
    // layout without tv_voice produces a message ending in id/tv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
