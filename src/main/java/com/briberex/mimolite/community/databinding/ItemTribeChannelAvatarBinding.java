/*
 * Binds an item_tribe_channel_avatar layout: a ConstraintLayout root holding a single
 * RoundV2ImageView. inflate builds the tree and passes it to bind, which finds that image by id.
 * bind returns a binding holding it, or throws naming iv_avatar when the layout lacks it.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.RoundV2ImageView;

import social.cyberflow.zapry.R;

public final class ItemTribeChannelAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundV2ImageView ivAvatar;

  /**
   * Keeps both views as given; only bind checks that the image view exists.
   */
  public ItemTribeChannelAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundV2ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeChannelAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeChannelAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams but is never attached to here, so bind receives the
    // ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_tribe_channel_avatar, parent, false);
    // This branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeChannelAvatarBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always leaves id at iv_avatar, the only view this error
    // can report.
    missingId: {
      id = R.id.iv_avatar;
      RoundV2ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The found image view is wrapped with the root. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemTribeChannelAvatarBinding((ConstraintLayout) rootView, ivAvatar);
    }
    // getResourceName gives the full name of the missing id so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
