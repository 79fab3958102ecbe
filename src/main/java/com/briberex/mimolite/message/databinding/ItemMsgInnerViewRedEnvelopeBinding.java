/*
 * Wraps an inflated item_msg_inner_view_red_envelope layout with typed references to its root
 * ConstraintLayout, two ImageViews and two TextViews. inflate creates the views and passes them to
 * bind. bind looks up the four children by ID in a fixed order and either builds the binding or
 * throws naming the first absent one.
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

public final class ItemMsgInnerViewRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  /**
   * ivRedEnvelope and ivToken are both ImageView, and tvContent and tvStatus are both TextView.
   * Swapping either pair still compiles but binds the fields to the wrong views.
   */
  public ItemMsgInnerViewRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedEnvelope, @NonNull ImageView ivToken, @NonNull TextView tvContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivToken = ivToken;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, never through the inflater. A null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_msg_inner_view_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewRedEnvelopeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The order is iv_red_envelope, iv_token, tv_content, tv_status. A layout lacking iv_token
      // and tv_status reports only iv_token.
      id = R.id.iv_red_envelope;
      ImageView ivRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast still requires the root element to be a
      // ConstraintLayout.
      return new ItemMsgInnerViewRedEnvelopeBinding((ConstraintLayout) rootView, ivRedEnvelope,
          ivToken, tvContent, tvStatus);
    }
    // The ID is turned into its resource name so the message shows the view's name, not an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
