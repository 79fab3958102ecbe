/*
 * Binds the item_msg_inner_view_audio_right layout's root ConstraintLayout, an ack-read image, a
 * wave image and a text view. It differs from the left audio binding by the extra iv_ackRead
 * lookup. Both inflate methods inflate the layout and delegate to bind. bind checks the three IDs
 * in order and returns only when all are found. Otherwise it throws with the name of the first one
 * missing.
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

public final class ItemMsgInnerViewAudioRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final TextView tvText;

  public ItemMsgInnerViewAudioRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAckRead, @NonNull ImageView ivWave, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.ivWave = ivWave;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewAudioRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params only, since attachToRoot is false; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_inner_view_audio_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewAudioRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves the failing ID there; with
    // iv_ackRead present but iv_wave absent, iv_wave is reported and tv_text is never checked.
    missingId: {
      // The resource ID is iv_ackRead, with mixed case, while the field is ivAckRead; the layout
      // must use this exact ID for the lookup to succeed.
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ItemMsgInnerViewAudioRightBinding((ConstraintLayout) rootView, ivAckRead, ivWave,
          tvText);
    }
    // Resolves the failing ID to its resource name so the thrown message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
