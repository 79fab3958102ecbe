/*
 * Binds the activity_rn_wallet layout, whose ConstraintLayout root holds one required child,
 * cl_center. inflate and bind follow the same pattern as the other bindings, but with one lookup
 * there is no labeled block: bind either throws at once or returns the binding.
 */
package com.briberex.mimolite.redenvelope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ActivityRnWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  public ActivityRnWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter) {
    this.rootView = rootView;
    this.clCenter = clCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRnWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRnWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rn_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRnWalletBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value serves both the lookup and the error message's
    // resource name.
    int id = R.id.cl_center;
    ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
    if (clCenter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so the inflated or supplied root must be a
    // ConstraintLayout; clCenter is a separate descendant found above.
    return new ActivityRnWalletBinding((ConstraintLayout) rootView, clCenter);
  }
}
