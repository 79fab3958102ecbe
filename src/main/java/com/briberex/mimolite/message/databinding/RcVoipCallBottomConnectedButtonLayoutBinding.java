/*
 * Gives typed access to the hang-up button and the loudspeaker and mic check boxes of the
 * connected-call button row. inflate builds the row from its layout resource and passes the root
 * to bind. bind finds the three children by id in a fixed order and constructs the binding only
 * when all three are found.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/**
 * View binding for the connected-call button row (mic and loudspeaker toggles, hang-up); bind
 * throws when any of them is missing.
 */
public final class RcVoipCallBottomConnectedButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomHangUpBtn;

  @NonNull
  public final CheckBox bottomLoudspeakerCb;

  @NonNull
  public final CheckBox bottomMicCb;

  /**
   * Public, so a binding can be built from views already at hand without bind's id lookups.
   */
  public RcVoipCallBottomConnectedButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomHangUpBtn, @NonNull CheckBox bottomLoudspeakerCb,
      @NonNull CheckBox bottomMicCb) {
    this.rootView = rootView;
    this.bottomHangUpBtn = bottomHangUpBtn;
    this.bottomLoudspeakerCb = bottomLoudspeakerCb;
    this.bottomMicCb = bottomMicCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipCallBottomConnectedButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the row's own root for bind. With
    // attachToParent true, the parent must be non-null, since the row is added to it by hand.
    View root = inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipCallBottomConnectedButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view. For
    // example, with only the mic box missing, id is R.id.bottom_mic_cb, and getResourceName gives
    // its full resource name for the message.
    missingId: {
      id = R.id.bottom_hang_up_btn;
      TextView bottomHangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomHangUpBtn == null) {
        break missingId;
      }

      id = R.id.bottom_loudspeaker_cb;
      CheckBox bottomLoudspeakerCb = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoudspeakerCb == null) {
        break missingId;
      }

      id = R.id.bottom_mic_cb;
      CheckBox bottomMicCb = ViewBindings.findChildViewById(rootView, id);
      if (bottomMicCb == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new RcVoipCallBottomConnectedButtonLayoutBinding((LinearLayout) rootView,
          bottomHangUpBtn, bottomLoudspeakerCb, bottomMicCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
