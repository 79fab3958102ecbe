/*
 * Inflates the rc_voip_call_bottom_incoming_button_layout resource and keeps its root LinearLayout
 * along with two TextViews found by ID, bottom_hang_up_coming_btn and rc_voip_call_answer_btn.
 * Both inflate overloads end in bind, which does the lookups and builds the instance, and getRoot
 * hands back the root for placing on screen.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class RcVoipCallBottomIncomingButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomHangUpComingBtn;

  @NonNull
  public final TextView rcVoipCallAnswerBtn;

  public RcVoipCallBottomIncomingButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomHangUpComingBtn, @NonNull TextView rcVoipCallAnswerBtn) {
    this.rootView = rootView;
    this.bottomHangUpComingBtn = bottomHangUpComingBtn;
    this.rcVoipCallAnswerBtn = rcVoipCallAnswerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipCallBottomIncomingButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipCallBottomIncomingButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, because attaching through inflate would
    // return the parent while bind needs the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_voip_call_bottom_incoming_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipCallBottomIncomingButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found, which the exception message reports.
    missingId: {
      id = R.id.bottom_hang_up_coming_btn;
      TextView bottomHangUpComingBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomHangUpComingBtn == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_answer_btn;
      TextView rcVoipCallAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallAnswerBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RcVoipCallBottomIncomingButtonLayoutBinding((LinearLayout) rootView,
          bottomHangUpComingBtn, rcVoipCallAnswerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
