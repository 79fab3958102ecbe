/*
 * Holds direct references to the title, input field and two buttons of the join_tribe_dialog
 * layout, plus the container that holds the buttons. inflate builds the tree and passes it to
 * bind. bind looks up the five children once each and builds the binding, or throws naming the
 * first child it could not find. The fields are final, so one binding stays tied to the tree it
 * was bound to.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class JoinTribeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnCancel;

  @NonNull
  public final PureColorButton btnEnsure;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  public JoinTribeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnCancel, @NonNull PureColorButton btnEnsure,
      @NonNull LinearLayout buttonContainer, @NonNull EditText edtContent,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnsure = btnEnsure;
    this.buttonContainer = buttonContainer;
    this.edtContent = edtContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinTribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinTribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below attaches only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.join_tribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinTribeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Five lookups run in field order, and the first null one breaks out with id still set to it.
    // For example, a missing edt_content is reported even when both buttons and the container were
    // found.
    missingId: {
      id = R.id.btn_cancel;
      PureColorButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ensure;
      PureColorButton btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five children were found; only the root is cast, without a check, to ConstraintLayout.
      return new JoinTribeDialogBinding((ConstraintLayout) rootView, btnCancel, btnEnsure,
          buttonContainer, edtContent, tvDialogTitle);
    }
    // Only reached by break; the exception names the resource of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
