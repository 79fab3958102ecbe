/*
 * Wraps an inflated emotion-panel layout so its delete key and emoji RecyclerView can be reached
 * as typed fields. Both inflate overloads build the view tree from the layout resource and hand it
 * to bind. bind looks up both children by id and throws when either is absent, so a binding never
 * holds a missing view.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * Binding for panel_chat_emotion_tiny_layout: the small-emoji grid of the chat emotion panel and its delete key.
 */
public final class PanelChatEmotionTinyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emotionDeleteTv;

  @NonNull
  public final RecyclerView emotionRv;

  private PanelChatEmotionTinyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emotionDeleteTv, @NonNull RecyclerView emotionRv) {
    this.rootView = rootView;
    this.emotionDeleteTv = emotionDeleteTv;
    this.emotionRv = emotionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static PanelChatEmotionTinyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelChatEmotionTinyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_chat_emotion_tiny_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelChatEmotionTinyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id. The
    // delete key is checked first, so when both views are absent the error names
    // emotion_delete_tv.
    missingId: {
      id = R.id.emotion_delete_tv;
      ImageView emotionDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (emotionDeleteTv == null) {
        break missingId;
      }

      id = R.id.emotion_rv;
      RecyclerView emotionRv = ViewBindings.findChildViewById(rootView, id);
      if (emotionRv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new PanelChatEmotionTinyLayoutBinding((ConstraintLayout) rootView, emotionDeleteTv, emotionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
