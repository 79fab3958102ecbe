/*
 * Collects the group list, the cancel and save texts and the loading frame of the
 * dialog_identity_group_sort layout into final fields, so code that drives the dialog reaches them
 * without repeated lookups. inflate builds the layout and optionally adds it to a parent, then
 * hands it to bind. bind checks the four required children in a fixed order and either returns the
 * filled holder or throws, naming the first absent ID.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class DialogIdentityGroupSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final FrameLayout vLoading;

  public DialogIdentityGroupSortBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvGroups, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull FrameLayout vLoading) {
    this.root = root;
    this.rvGroups = rvGroups;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogIdentityGroupSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityGroupSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_identity_group_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityGroupSortBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Lookups run rv_groups, tv_cancel, tv_save, v_loading; id is reassigned before each one, so a
    // break leaves it pointing at the one that came back null.
    missingId: {
      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_loading;
      FrameLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      return new DialogIdentityGroupSortBinding((ConstraintLayout) rootView, rvGroups, tvCancel,
          tvSave, vLoading);
    }
    // getResourceName turns the int ID into its readable resource name for the message, for
    // example a name ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
