/*
 * Inflates and binds the chat screen layout, exposing its root and every required descendant as
 * typed final fields: the message list and its refresh wrapper, the input bar and its buttons, the
 * emotion and addition panels with their switching containers, and the title and tips areas. Both
 * inflate overloads end in bind, which walks the tree in a fixed order, stops at the first absent
 * ID, and otherwise hands everything to the constructor. The reply area is found like any other
 * view but is then passed to the nested binding's own bind and stored as that binding.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.DrawableHorizontalCenterTextView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.emotion.edittext.at.ATEmotionEditText;
import com.briberex.mimolite.message.ui.chat.layout.ChatTipsLayout;
import com.briberex.mimolite.message.ui.chat.widget.ChatWindowRootLayout;
import com.briberex.mimolite.message.ui.chat.widget.TouchHideKeyboardRecyclerView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import social.cyberflow.zapry.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Same object as container, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final DrawableHorizontalCenterTextView audioBtn;

  @NonNull
  public final ImageView audioTextToggleBtn;

  /**
   * A ConstraintLayout Group, so visibility set through it applies to whichever views it
   * references in the layout rather than to one view.
   */
  @NonNull
  public final Group autoClearDurationGroup;

  @NonNull
  public final View bottomDivideLine;

  @NonNull
  public final LinearLayout bottomInputbarLl;

  @NonNull
  public final ChatTipsLayout clChatTips;

  /**
   * Not looked up by ID: bind assigns the root itself here, so container and rootView always hold
   * the same view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final ATEmotionEditText editText;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final ImageView extendBtn;

  @NonNull
  public final FragmentContainerView fMultiSelectOverlapped;

  @NonNull
  public final FrameLayout flTitleContainer;

  /**
   * A nested binding rather than a view; its root is the included view found under
   * inputbar_reply_layout, and its own fields reach the reply bar's children.
   */
  @NonNull
  public final LayoutChatInputbarReplyBinding inputbarReplyLayout;

  @NonNull
  public final AppCompatImageView ivAutoClearDuration;

  @NonNull
  public final ChatWindowRootLayout llChatWindowRoot;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * Shares its type with panelEmotion, so only the ID passed in bind tells the two panels apart.
   */
  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final FrameLayout recyclerViewFl;

  @NonNull
  public final TouchHideKeyboardRecyclerView rvChat;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final AppCompatTextView tvAutoClearDuration;

  @NonNull
  public final View vWindowTransparent;

  @NonNull
  public final ImmersiveStatusBarSpaceView viewImm;

  /**
   * Arguments must arrive in this exact order, because several parameters share a type (four
   * ImageViews, two PanelViews, two FrameLayouts, two LinearLayouts, two plain Views); swapping
   * two of them in bind would still compile but would wire the wrong view to a field.
   */
  public FragmentChatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrawableHorizontalCenterTextView audioBtn, @NonNull ImageView audioTextToggleBtn,
      @NonNull Group autoClearDurationGroup, @NonNull View bottomDivideLine,
      @NonNull LinearLayout bottomInputbarLl, @NonNull ChatTipsLayout clChatTips,
      @NonNull LinearLayoutCompat container, @NonNull LinearContentContainer contentView,
      @NonNull ATEmotionEditText editText, @NonNull ImageView emotionBtn,
      @NonNull ImageView extendBtn, @NonNull FragmentContainerView fMultiSelectOverlapped,
      @NonNull FrameLayout flTitleContainer,
      @NonNull LayoutChatInputbarReplyBinding inputbarReplyLayout,
      @NonNull AppCompatImageView ivAutoClearDuration, @NonNull ChatWindowRootLayout llChatWindowRoot,
      @NonNull LinearLayout llTopContainer, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull FrameLayout recyclerViewFl,
      @NonNull TouchHideKeyboardRecyclerView rvChat, @NonNull ImageView sendBtn,
      @NonNull SwipeRefreshLayout srRefresh, @NonNull AppCompatTextView tvAutoClearDuration,
      @NonNull View vWindowTransparent, @NonNull ImmersiveStatusBarSpaceView viewImm) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.audioTextToggleBtn = audioTextToggleBtn;
    this.autoClearDurationGroup = autoClearDurationGroup;
    this.bottomDivideLine = bottomDivideLine;
    this.bottomInputbarLl = bottomInputbarLl;
    this.clChatTips = clChatTips;
    this.container = container;
    this.contentView = contentView;
    this.editText = editText;
    this.emotionBtn = emotionBtn;
    this.extendBtn = extendBtn;
    this.fMultiSelectOverlapped = fMultiSelectOverlapped;
    this.flTitleContainer = flTitleContainer;
    this.inputbarReplyLayout = inputbarReplyLayout;
    this.ivAutoClearDuration = ivAutoClearDuration;
    this.llChatWindowRoot = llChatWindowRoot;
    this.llTopContainer = llTopContainer;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recyclerViewFl = recyclerViewFl;
    this.rvChat = rvChat;
    this.sendBtn = sendBtn;
    this.srRefresh = srRefresh;
    this.tvAutoClearDuration = tvAutoClearDuration;
    this.vWindowTransparent = vWindowTransparent;
    this.viewImm = viewImm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it naming the missing view; for
    // example, if audio_btn is found but audio_text_toggle_btn is not, the message names
    // audio_text_toggle_btn and nothing after it is searched, not even the nested reply binding.
    missingId: {
      id = R.id.audio_btn;
      DrawableHorizontalCenterTextView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.audio_text_toggle_btn;
      ImageView audioTextToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioTextToggleBtn == null) {
        break missingId;
      }

      id = R.id.auto_clear_duration_group;
      // A Group draws nothing itself, yet it is still required: if the layout lacks it, bind
      // aborts like for any other view.
      Group autoClearDurationGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoClearDurationGroup == null) {
        break missingId;
      }

      id = R.id.bottom_divide_line;
      View bottomDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivideLine == null) {
        break missingId;
      }

      id = R.id.bottom_inputbar_ll;
      LinearLayout bottomInputbarLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputbarLl == null) {
        break missingId;
      }

      id = R.id.cl_chat_tips;
      ChatTipsLayout clChatTips = ViewBindings.findChildViewById(rootView, id);
      if (clChatTips == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root cannot be found by its own
      // ID and is reused directly; this cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ATEmotionEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      ImageView emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.extend_btn;
      ImageView extendBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendBtn == null) {
        break missingId;
      }

      id = R.id.f_multi_select_overlapped;
      FragmentContainerView fMultiSelectOverlapped = ViewBindings.findChildViewById(rootView, id);
      if (fMultiSelectOverlapped == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.inputbar_reply_layout;
      // Held as a plain View because it is the root of an included layout; typed access comes from
      // the nested bind below.
      View inputbarReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputbarReplyLayout == null) {
        break missingId;
      }
      // Runs only after the include root was found, and before the remaining lookups in this
      // method, so anything the nested bind throws stops this bind at this point.
      LayoutChatInputbarReplyBinding binding_inputbarReplyLayout = LayoutChatInputbarReplyBinding.bind(inputbarReplyLayout);

      id = R.id.iv_auto_clear_duration;
      AppCompatImageView ivAutoClearDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoClearDuration == null) {
        break missingId;
      }

      id = R.id.ll_chat_window_root;
      ChatWindowRootLayout llChatWindowRoot = ViewBindings.findChildViewById(rootView, id);
      if (llChatWindowRoot == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_fl;
      FrameLayout recyclerViewFl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFl == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      // The message list sits inside recyclerViewFl and srRefresh in the layout, but it is
      // searched from the root like every other view, so nesting depth does not change the lookup.
      TouchHideKeyboardRecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_auto_clear_duration;
      AppCompatTextView tvAutoClearDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoClearDuration == null) {
        break missingId;
      }

      id = R.id.v_window_transparent;
      View vWindowTransparent = ViewBindings.findChildViewById(rootView, id);
      if (vWindowTransparent == null) {
        break missingId;
      }

      id = R.id.view_imm;
      // Last lookup; getting past it means every required view, including the nested reply layout,
      // was present.
      ImmersiveStatusBarSpaceView viewImm = ViewBindings.findChildViewById(rootView, id);
      if (viewImm == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw include view, and passes the root twice:
      // once cast as rootView and once as the container taken earlier.
      return new FragmentChatBinding((LinearLayoutCompat) rootView, audioBtn, audioTextToggleBtn,
          autoClearDurationGroup, bottomDivideLine, bottomInputbarLl, clChatTips, container,
          contentView, editText, emotionBtn, extendBtn, fMultiSelectOverlapped, flTitleContainer,
          binding_inputbarReplyLayout, ivAutoClearDuration, llChatWindowRoot, llTopContainer,
          panelAddition, panelContainer, panelEmotion, panelSwitchLayout, recyclerViewFl, rvChat,
          sendBtn, srRefresh, tvAutoClearDuration, vWindowTransparent, viewImm);
    }
    // Reached only through a break, so id holds the missing view's ID; getResourceName turns it
    // into a readable resource name for the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
