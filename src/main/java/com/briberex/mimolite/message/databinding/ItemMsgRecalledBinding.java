/*
 * Binds a ConstraintLayout root and its two required text views, tvRecalled and tvReedit. inflate
 * creates the layout and delegates to bind, which looks up both children in order and throws with
 * the resource name of the first one that is missing. The instance is built only when both are
 * found.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemMsgRecalledBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecalled;

  @NonNull
  public final TextView tvReedit;

  public ItemMsgRecalledBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRecalled,
      @NonNull TextView tvReedit) {
    this.rootView = rootView;
    this.tvRecalled = tvRecalled;
    this.tvReedit = tvReedit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRecalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRecalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens below, and only if
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_recalled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRecalledBinding bind(@NonNull View rootView) {
    int id;
    // tv_recalled is checked first, so when both views are missing the exception names
    // tv_recalled; when only tv_reedit is missing, id has been moved on and the message names
    // tv_reedit.
    missingId: {
      id = R.id.tv_recalled;
      TextView tvRecalled = ViewBindings.findChildViewById(rootView, id);
      if (tvRecalled == null) {
        break missingId;
      }

      id = R.id.tv_reedit;
      TextView tvReedit = ViewBindings.findChildViewById(rootView, id);
      if (tvReedit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after both
      // lookups succeed.
      return new ItemMsgRecalledBinding((ConstraintLayout) rootView, tvRecalled, tvReedit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
