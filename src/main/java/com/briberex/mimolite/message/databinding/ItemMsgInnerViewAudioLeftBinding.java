/*
 * Binds the item_msg_inner_view_audio_left layout's root ConstraintLayout, a wave image and a text
 * view. Both inflate methods inflate the layout and delegate to bind, which can also take a root
 * inflated elsewhere. bind looks up the wave image, then the text, and returns only when both
 * exist. Otherwise it throws with the name of the first missing ID.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewAudioLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final TextView tvText;

  public ItemMsgInnerViewAudioLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWave, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivWave = ivWave;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only below and only on request; the parent is
    // used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_inner_view_audio_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewAudioLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view; if both are
    // missing, iv_wave is reported because it is checked first.
    missingId: {
      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemMsgInnerViewAudioLeftBinding((ConstraintLayout) rootView, ivWave, tvText);
    }
    // Converts the failing ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
