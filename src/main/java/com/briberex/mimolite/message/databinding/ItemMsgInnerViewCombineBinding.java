/*
 * Binds the item_msg_inner_view_combine layout: a ConstraintLayout holding a read-state image,
 * three YXTextView labels for title, summary and tips, and a divider view. inflate builds the
 * tree, optionally adds it to a parent, then calls bind. bind looks up the five children in a
 * fixed order and either returns a holder with every field set or throws, naming the first id it
 * could not find.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewCombineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final YXTextView tvSummary;

  @NonNull
  public final YXTextView tvTips;

  @NonNull
  public final YXTextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout uses under v_divider.
   */
  @NonNull
  public final View vDivider;

  public ItemMsgInnerViewCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAckRead, @NonNull YXTextView tvSummary, @NonNull YXTextView tvTips,
      @NonNull YXTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivAckRead = ivAckRead;
    this.tvSummary = tvSummary;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here, so the explicit addView below is the only place root joins the
    // parent.
    View root = inflater.inflate(R.layout.item_msg_inner_view_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewCombineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The checks go in order: iv_ackRead, tv_summary, tv_tips, tv_title, v_divider. If tv_tips and
    // v_divider are both missing, the exception names tv_tips, because the first break wins and
    // later ids are never tried.
    missingId: {
      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      // The generic lookup returns whatever type the assignment asks for. A view under tv_summary
      // that is not a YXTextView would fail with ClassCastException at this assignment rather than
      // returning null.
      YXTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YXTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only after all five lookups succeed is the root cast to ConstraintLayout. A root of
      // another type throws ClassCastException.
      return new ItemMsgInnerViewCombineBinding((ConstraintLayout) rootView, ivAckRead, tvSummary,
          tvTips, tvTitle, vDivider);
    }
    // The numeric id is turned into its resource name so the message is readable. This runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
