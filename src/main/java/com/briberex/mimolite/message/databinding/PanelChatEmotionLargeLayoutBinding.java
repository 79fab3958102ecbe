/*
 * Holds the sticker grid, loading text and refresh wrapper of panel_chat_emotion_large_layout,
 * whose top-level element is a ConstraintLayout. The inflate overloads build the tree and hand its
 * root to bind. bind looks up emotion_large_rv, loading_tv and refresh_layout in that order and
 * returns a binding only if all three exist; otherwise it throws, naming the first missing ID.
 * Because the views are kept in fields, callers reach them without repeated lookups.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

/**
 * Binding for panel_chat_emotion_large_layout: the large (custom sticker) grid of the chat emotion panel.
 */
public final class PanelChatEmotionLargeLayoutBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionLargeRv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PanelChatEmotionLargeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView emotionLargeRv, @NonNull TextView loadingTv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emotionLargeRv = emotionLargeRv;
    this.loadingTv = loadingTv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelChatEmotionLargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params are set when a host adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelChatEmotionLargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attaching is requested, so the root is added only once,
    // by addView.
    View root = inflater.inflate(R.layout.panel_chat_emotion_large_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelChatEmotionLargeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block means a failed lookup breaks out past the return, with id still naming
    // that view.
    missingId: {
      id = R.id.emotion_large_rv;
      RecyclerView emotionLargeRv = ViewBindings.findChildViewById(rootView, id);
      if (emotionLargeRv == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Returns null rather than throwing if no view below rootView has the ID.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PanelChatEmotionLargeLayoutBinding((ConstraintLayout) rootView, emotionLargeRv, loadingTv, refreshLayout);
    }
    // Converts the ID into its resource name, such as "<package>:id/refresh_layout", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
