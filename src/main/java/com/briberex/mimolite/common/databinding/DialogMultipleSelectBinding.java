/*
 * Binds the multiple-select dialog: a RecyclerView rvOptions, a title and two text views,
 * tvNegative and tvPositive, all found under a root ConstraintLayout. inflate builds the tree from
 * R.layout.dialog_multiple_select and passes it to bind, which checks the four ids in order and
 * throws on the first one missing.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class DialogMultipleSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  public DialogMultipleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive) {
    this.root = rootView;
    this.rvOptions = rvOptions;
    this.title = title;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params; an
    // attachToParent of true then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the throw below, with id left at the lookup that failed.
    missingId: {
      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // This id constant is read from the androidx.media R class, not the app's R;
      // findChildViewById matches on its integer value alone.
      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so this bind accepts only that root type.
      return new DialogMultipleSelectBinding((ConstraintLayout) rootView, rvOptions, title,
          tvNegative, tvPositive);
    }
    // Missing tv_positive, for example, yields a message ending in :id/tv_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
