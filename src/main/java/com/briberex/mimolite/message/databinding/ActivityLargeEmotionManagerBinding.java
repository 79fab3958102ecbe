/*
 * Looks up the seven child views of activity_large_emotion_manager once and keeps them in final
 * fields, so callers reach each view without repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves every ID in a fixed order and returns a
 * binding only when all are found; otherwise it throws and names the first absent ID. getRoot
 * returns the LinearLayout at the top of the tree, which is the view a host shows.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.briberex.mimolite.message.ui.contact.layout.TextButtonTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

/**
 * Binding for activity_large_emotion_manager: managing the custom stickers (move to front, delete).
 */
public final class ActivityLargeEmotionManagerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; the cast in bind fixes its type as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDeleteTv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView bottomMoveTv;

  @NonNull
  public final TextButtonTitleLayout clTitle;

  @NonNull
  public final RecyclerView emotionLargeRv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLargeEmotionManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomDeleteTv, @NonNull LinearLayout bottomLl, @NonNull TextView bottomMoveTv, @NonNull TextButtonTitleLayout clTitle, @NonNull RecyclerView emotionLargeRv, @NonNull TextView loadingTv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomDeleteTv = bottomDeleteTv;
    this.bottomLl = bottomLl;
    this.bottomMoveTv = bottomMoveTv;
    this.clTitle = clTitle;
    this.emotionLargeRv = emotionLargeRv;
    this.loadingTv = loadingTv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeEmotionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent layout params until a host adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeEmotionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach. The root is
    // therefore added once, by addView below, and inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_large_emotion_manager, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeEmotionManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming exactly the view that was
    // not found. The block ends normally only through the return.
    missingId: {
      id = R.id.bottom_delete_tv;
      // findChildViewById searches below the root and returns null, rather than throwing, when the
      // ID is absent.
      TextView bottomDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteTv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_move_tv;
      TextView bottomMoveTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoveTv == null) {
        break missingId;
      }

      id = R.id.cl_title;
      TextButtonTitleLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Throws ClassCastException if the inflated
      // root is not a LinearLayout.
      return new ActivityLargeEmotionManagerBinding((LinearLayout) rootView, bottomDeleteTv, bottomLl, bottomMoveTv, clTitle, emotionLargeRv, loadingTv, refreshLayout);
    }
    // Turns the numeric ID into its resource name, for example "<package>:id/bottom_ll", so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
