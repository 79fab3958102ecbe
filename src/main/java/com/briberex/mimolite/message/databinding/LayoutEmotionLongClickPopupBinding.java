/*
 * Binds an image, two text labels and a line view of a popup under a LinearLayout root that the
 * layout itself provides. The inflate overloads create the root detached, add it to a parent only
 * when asked, and pass it to bind. bind resolves the four children in order, throws on the first
 * absent ID and casts the root to LinearLayout.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class LayoutEmotionLongClickPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emotionIv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView rightTv;

  public LayoutEmotionLongClickPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emotionIv, @NonNull TextView leftTv, @NonNull View lineView,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.emotionIv = emotionIv;
    this.leftTv = leftTv;
    this.lineView = lineView;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmotionLongClickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmotionLongClickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root, which bind needs.
    // Attaching is then done by addView, which throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emotion_long_click_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmotionLongClickPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emotion_iv;
      ImageView emotionIv = ViewBindings.findChildViewById(rootView, id);
      if (emotionIv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      // lineView is a plain View, so any view class under line_view satisfies the lookup.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-ID error.
      return new LayoutEmotionLongClickPopupBinding((LinearLayout) rootView, emotionIv, leftTv,
          lineView, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
