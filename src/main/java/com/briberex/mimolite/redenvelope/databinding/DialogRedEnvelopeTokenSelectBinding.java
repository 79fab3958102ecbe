/*
 * Keeps references to the four views of the dialog_red_envelope_token_select layout, whose root is
 * a ConstraintLayout. Both inflate methods funnel into bind. bind looks up cl_title, iv_drag_bar,
 * rv_tokens and tv_title in that order, then either builds the object or throws naming the first
 * id that is absent.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class DialogRedEnvelopeTokenSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RoundV2ImageView ivDragBar;

  @NonNull
  public final RecyclerView rvTokens;

  @NonNull
  public final YXTextView tvTitle;

  /**
   * The arguments are positional. Swapping two arguments of the same type compiles without error,
   * so every call must match the field order.
   */
  public DialogRedEnvelopeTokenSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RoundV2ImageView ivDragBar,
      @NonNull RecyclerView rvTokens, @NonNull YXTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivDragBar = ivDragBar;
    this.rvTokens = rvTokens;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeTokenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes stay unresolved until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopeTokenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives the layout root, not the parent. It is
    // then added manually. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_red_envelope_token_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopeTokenSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block exits through its return only when all four lookups succeed. A break leaves id at
    // the failing lookup: if iv_drag_bar is found but rv_tokens is not, the error names rv_tokens.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_drag_bar;
      RoundV2ImageView ivDragBar = ViewBindings.findChildViewById(rootView, id);
      if (ivDragBar == null) {
        break missingId;
      }

      id = R.id.rv_tokens;
      RecyclerView rvTokens = ViewBindings.findChildViewById(rootView, id);
      if (rvTokens == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogRedEnvelopeTokenSelectBinding((ConstraintLayout) rootView, clTitle,
          ivDragBar, rvTokens, tvTitle);
    }
    // Turns the failing id into its full resource name, so the NullPointerException message
    // identifies the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
