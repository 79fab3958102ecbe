/*
 * Binds the item_msg_inner_view_file_v2 layout, a ConstraintLayout that holds a file icon, a
 * title, a size label, a read-state image and an upload-close image. It also holds the progress
 * parts: a ConstraintLayout Group, a CircularProgressIndicator and a mask view. inflate creates
 * the tree and passes it to bind. bind resolves all eight children in a fixed order. The holder is
 * built only when every one is found; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import social.cyberflow.zapry.R;

public final class ItemMsgInnerViewFileV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together. It
   * has to be a direct child that bind can find like any other view.
   */
  @NonNull
  public final Group gProgress;

  @NonNull
  public final ImageView ivAckRead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUploadClose;

  @NonNull
  public final CircularProgressIndicator pbProgress;

  @NonNull
  public final YXTextView tvFileSize;

  @NonNull
  public final YXTextView tvTitle;

  /**
   * Plain View type, so any widget under v_progress_mask satisfies the lookup.
   */
  @NonNull
  public final View vProgressMask;

  public ItemMsgInnerViewFileV2Binding(@NonNull ConstraintLayout rootView, @NonNull Group gProgress,
      @NonNull ImageView ivAckRead, @NonNull ImageView ivIcon, @NonNull ImageView ivUploadClose,
      @NonNull CircularProgressIndicator pbProgress, @NonNull YXTextView tvFileSize,
      @NonNull YXTextView tvTitle, @NonNull View vProgressMask) {
    this.rootView = rootView;
    this.gProgress = gProgress;
    this.ivAckRead = ivAckRead;
    this.ivIcon = ivIcon;
    this.ivUploadClose = ivUploadClose;
    this.pbProgress = pbProgress;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
    this.vProgressMask = vProgressMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgInnerViewFileV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The returned root has no parent-derived layout params
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInnerViewFileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins it through the explicit addView
    // when attachToParent is true, so it is never added twice.
    View root = inflater.inflate(R.layout.item_msg_inner_view_file_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInnerViewFileV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Eight lookups run in field order, starting with g_progress. If g_progress and pb_progress
    // are both missing, the exception names g_progress, because the first break ends the block
    // before pb_progress is tried.
    missingId: {
      id = R.id.g_progress;
      Group gProgress = ViewBindings.findChildViewById(rootView, id);
      if (gProgress == null) {
        break missingId;
      }

      id = R.id.iv_ackRead;
      ImageView ivAckRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAckRead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_close;
      ImageView ivUploadClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadClose == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // The assignment fixes the expected type. A plain ProgressBar or other view under
      // pb_progress would throw ClassCastException rather than being caught by the null check.
      CircularProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      YXTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_progress_mask;
      View vProgressMask = ViewBindings.findChildViewById(rootView, id);
      if (vProgressMask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows the eight successful lookups. A root of another type
      // throws ClassCastException at this point.
      return new ItemMsgInnerViewFileV2Binding((ConstraintLayout) rootView, gProgress, ivAckRead,
          ivIcon, ivUploadClose, pbProgress, tvFileSize, tvTitle, vProgressMask);
    }
    // id holds the lookup that broke out of the block. Turning it into a resource name makes the
    // exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
