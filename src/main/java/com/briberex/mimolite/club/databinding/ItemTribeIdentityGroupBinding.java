/*
 * Holds direct references to the two required views of the item_tribe_identity_group layout. The
 * inflate overloads build the view tree and pass it to bind, which looks up tv_member_count and
 * then tv_text and fails on the first one that is absent. bind can also wrap a tree that is
 * already inflated.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemTribeIdentityGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YXTextView tvMemberCount;

  @NonNull
  public final TextView tvText;

  public ItemTribeIdentityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull YXTextView tvMemberCount, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvMemberCount = tvMemberCount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeIdentityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a null parent with attachToParent true fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.item_tribe_identity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeIdentityGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_member_count;
      YXTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root itself is cast to
      // ConstraintLayout without a check.
      return new ItemTribeIdentityGroupBinding((ConstraintLayout) rootView, tvMemberCount, tvText);
    }
    // Only reached by break, so id holds the lookup that failed, and it is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
