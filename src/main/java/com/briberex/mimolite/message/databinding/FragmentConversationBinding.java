/*
 * Binds the fragment_conversation layout, whose root is a LockableConstraintLayout, to typed
 * fields for the chat title, tips, message list, refresh wrapper, input areas, voice bubble and a
 * status bar spacer. inflate builds the tree and calls bind. bind checks nine child IDs in order
 * and fails on the first absent one, naming it. The root is exposed twice, as rootView and as
 * clLocker.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.message.ui.chat.layout.ChatInputLayout;
import com.briberex.mimolite.message.ui.chat.layout.ChatInputVoiceBubbleLayout;
import com.briberex.mimolite.message.ui.chat.layout.ChatTipsLayout;
import com.briberex.mimolite.message.ui.chat.layout.ChatTitleLayout;
import com.briberex.mimolite.message.ui.chat.layout.LockableConstraintLayout;
import com.briberex.mimolite.message.ui.chat.widget.TouchHideKeyboardRecyclerView;

import social.cyberflow.zapry.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  public final LockableConstraintLayout rootView;

  @NonNull
  public final ChatInputVoiceBubbleLayout clAudioBubble;

  @NonNull
  public final ChatTipsLayout clChatTips;

  @NonNull
  public final ChatInputLayout clInput;

  @NonNull
  public final ConstraintLayout clInputExt;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LockableConstraintLayout clLocker;

  @NonNull
  public final ChatTitleLayout clTitle;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TouchHideKeyboardRecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final ImmersiveStatusBarSpaceView viewImm;

  public FragmentConversationBinding(@NonNull LockableConstraintLayout rootView,
      @NonNull ChatInputVoiceBubbleLayout clAudioBubble, @NonNull ChatTipsLayout clChatTips,
      @NonNull ChatInputLayout clInput, @NonNull ConstraintLayout clInputExt,
      @NonNull LockableConstraintLayout clLocker, @NonNull ChatTitleLayout clTitle,
      @NonNull LinearLayout llTopContainer, @NonNull TouchHideKeyboardRecyclerView rvChat,
      @NonNull SwipeRefreshLayout srRefresh, @NonNull ImmersiveStatusBarSpaceView viewImm) {
    this.rootView = rootView;
    this.clAudioBubble = clAudioBubble;
    this.clChatTips = clChatTips;
    this.clInput = clInput;
    this.clInputExt = clInputExt;
    this.clLocker = clLocker;
    this.clTitle = clTitle;
    this.llTopContainer = llTopContainer;
    this.rvChat = rvChat;
    this.srRefresh = srRefresh;
    this.viewImm = viewImm;
  }

  @Override
  @NonNull
  public LockableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the layout root, not the parent, is
    // what gets bound. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks out of this block with id still
    // naming the missing view, which the code after the block reports.
    missingId: {
      id = R.id.cl_audio_bubble;
      // The result type follows from the assignment, so a child of a different class under
      // cl_audio_bubble would throw ClassCastException instead of the missing-view error.
      ChatInputVoiceBubbleLayout clAudioBubble = ViewBindings.findChildViewById(rootView, id);
      if (clAudioBubble == null) {
        break missingId;
      }

      id = R.id.cl_chat_tips;
      ChatTipsLayout clChatTips = ViewBindings.findChildViewById(rootView, id);
      if (clChatTips == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ChatInputLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_input_ext;
      ConstraintLayout clInputExt = ViewBindings.findChildViewById(rootView, id);
      if (clInputExt == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById only searches rootView's descendants.
      // This step sets no id and cannot break out; a root that is not a LockableConstraintLayout
      // throws ClassCastException here.
      LockableConstraintLayout clLocker = (LockableConstraintLayout) rootView;

      id = R.id.cl_title;
      ChatTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      TouchHideKeyboardRecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.view_imm;
      ImmersiveStatusBarSpaceView viewImm = ViewBindings.findChildViewById(rootView, id);
      if (viewImm == null) {
        break missingId;
      }

      // The cast is repeated for rootView, so the two root fields refer to the same view.
      return new FragmentConversationBinding((LockableConstraintLayout) rootView, clAudioBubble,
          clChatTips, clInput, clInputExt, clLocker, clTitle, llTopContainer, rvChat, srRefresh,
          viewImm);
    }
    // getResourceName gives the qualified resource name, so a missing rv_chat is reported by a
    // name ending in id/rv_chat rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
