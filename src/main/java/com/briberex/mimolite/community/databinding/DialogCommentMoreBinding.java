/*
 * Binds the views of R.layout.dialog_comment_more under a LinearLayout root: a cancel text plus
 * delete, modify and report texts, each paired with a plain View. inflate produces the tree and
 * bind resolves all seven children before the constructor runs. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.briberex.mimolite.community.databinding;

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

public final class DialogCommentMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed only as View, so any view class may carry the delete_line id without breaking the
   * lookup; the same holds for modifyLine and reportLine.
   */
  @NonNull
  public final View deleteLine;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View modifyLine;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final View reportLine;

  @NonNull
  public final TextView reportTv;

  /**
   * Takes the views in layout order with no validation; callers normally get instances from
   * inflate or bind.
   */
  public DialogCommentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull View deleteLine, @NonNull TextView deleteTv, @NonNull View modifyLine,
      @NonNull TextView modifyTv, @NonNull View reportLine, @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteLine = deleteLine;
    this.deleteTv = deleteTv;
    this.modifyLine = modifyLine;
    this.modifyTv = modifyTv;
    this.reportLine = reportLine;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added by hand only when attachToParent is set, so the
    // returned root is always the dialog's LinearLayout.
    View root = inflater.inflate(R.layout.dialog_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentMoreBinding bind(@NonNull View rootView) {
    // Left at the last id tried, which is the one the error message reports.
    int id;
    // Every lookup must succeed before the constructor is reached. For example, with cancel_tv and
    // delete_line present but delete_tv missing, the block breaks with id equal to R.id.delete_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_line;
      View deleteLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteLine == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.modify_line;
      View modifyLine = ViewBindings.findChildViewById(rootView, id);
      if (modifyLine == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.report_line;
      View reportLine = ViewBindings.findChildViewById(rootView, id);
      if (reportLine == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would fail this cast with a ClassCastException.
      return new DialogCommentMoreBinding((LinearLayout) rootView, cancelTv, deleteLine, deleteTv,
          modifyLine, modifyTv, reportLine, reportTv);
    }
    // Converts the numeric id into its readable resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
