/*
 * Binds R.layout.dialog_topic_comment_layout, whose root is a PanelSwitchLayout holding a content
 * container, a panel container, a dim background view and an input bar with ATEmotionEditText and
 * a send image. inflate creates the tree and bind resolves each child by id, throwing a
 * NullPointerException that names the first absent one. The root is exposed twice, as rootView and
 * as panelSwitchLayout, because the layout root itself is the panel switch view.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.emotion.edittext.at.ATEmotionEditText;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;

import social.cyberflow.zapry.R;

public final class DialogTopicCommentLayoutBinding implements ViewBinding {
  @NonNull
  public final PanelSwitchLayout rootView;

  @NonNull
  public final View bottomDivideLine;

  @NonNull
  public final LinearLayout bottomInputbarLl;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final View dimBg;

  @NonNull
  public final ATEmotionEditText editText;

  @NonNull
  public final PanelContainer panelContainer;

  /**
   * Always the same object as rootView, since bind fills both from the one cast of the root.
   */
  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final ImageView sendBtn;

  /**
   * Expects panelSwitchLayout and rootView to be the same view when called from bind; the
   * constructor itself does not check this.
   */
  public DialogTopicCommentLayoutBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull View bottomDivideLine, @NonNull LinearLayout bottomInputbarLl,
      @NonNull LinearContentContainer contentView, @NonNull View dimBg,
      @NonNull ATEmotionEditText editText, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull ImageView sendBtn) {
    this.rootView = rootView;
    this.bottomDivideLine = bottomDivideLine;
    this.bottomInputbarLl = bottomInputbarLl;
    this.contentView = contentView;
    this.dimBg = dimBg;
    this.editText = editText;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so the result is the PanelSwitchLayout root; it is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_topic_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicCommentLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path can name the missing view.
    int id;
    // The six child lookups run in order and stop at the first null. The root needs no lookup
    // because it is taken by cast.
    missingId: {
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

      id = R.id.content_view;
      // LinearContentContainer and PanelContainer come from the panel library, and the lookup is
      // generic, so the declared type decides the cast. A view of another class under this id
      // would raise a ClassCastException at this assignment.
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dim_bg;
      View dimBg = ViewBindings.findChildViewById(rootView, id);
      if (dimBg == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ATEmotionEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // The root is taken by direct cast because findChildViewById only searches descendants. id
      // is not changed here, so a later failure still reports the correct view.
      PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) rootView;

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The first cast and the earlier one on the same rootView yield identical references.
      return new DialogTopicCommentLayoutBinding((PanelSwitchLayout) rootView, bottomDivideLine,
          bottomInputbarLl, contentView, dimBg, editText, panelContainer, panelSwitchLayout,
          sendBtn);
    }
    // Builds the full resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
