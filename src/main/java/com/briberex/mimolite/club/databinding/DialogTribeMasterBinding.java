/*
 * Gives typed access to the one required child of the tribe master dialog layout, llInvite, under
 * a LinearLayout root. inflate builds the tree and hands it to bind. bind returns the binding, or
 * throws NullPointerException naming ll_invite when that view is absent.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

/** Holds the views of R.layout.dialog_tribe_master. */
public final class DialogTribeMasterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvite;

  private DialogTribeMasterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInvite) {
    this.rootView = rootView;
    this.llInvite = llInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTribeMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTribeMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tribe_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTribeMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }
      // The cast requires the given root to be a LinearLayout, else it throws ClassCastException.
      return new DialogTribeMasterBinding((LinearLayout) rootView, llInvite);
    }
    // Reached only through the break above, with id still R.id.ll_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
