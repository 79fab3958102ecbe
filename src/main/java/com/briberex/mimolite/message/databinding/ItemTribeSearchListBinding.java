/*
 * Holds the views of a tribe search result item: a CircleImageView and three TextViews
 * (tvTribeDesc, tvTribeMembers, tvTribeName) under a ConstraintLayout root. inflate loads the
 * layout, optionally into a parent, and passes the root to bind. bind finds the four children in
 * the order avatar, desc, members, name and throws on the first one missing.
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

import com.briberex.mimolite.common.widget.CircleImageView;

import social.cyberflow.zapry.R;

public final class ItemTribeSearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTribeAvatar;

  @NonNull
  public final TextView tvTribeDesc;

  @NonNull
  public final TextView tvTribeMembers;

  @NonNull
  public final TextView tvTribeName;

  public ItemTribeSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTribeAvatar, @NonNull TextView tvTribeDesc,
      @NonNull TextView tvTribeMembers, @NonNull TextView tvTribeName) {
    this.rootView = rootView;
    this.ivTribeAvatar = ivTribeAvatar;
    this.tvTribeDesc = tvTribeDesc;
    this.tvTribeMembers = tvTribeMembers;
    this.tvTribeName = tvTribeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTribeSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTribeSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when requested, is the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tribe_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTribeSearchListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if R.id.tv_tribe_members is missing while the avatar and
    // description are present, the block ends with id set to R.id.tv_tribe_members, and the
    // message names it.
    missingId: {
      id = R.id.iv_tribe_avatar;
      CircleImageView ivTribeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_tribe_desc;
      TextView tvTribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeDesc == null) {
        break missingId;
      }

      id = R.id.tv_tribe_members;
      TextView tvTribeMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeMembers == null) {
        break missingId;
      }

      id = R.id.tv_tribe_name;
      TextView tvTribeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeName == null) {
        break missingId;
      }

      return new ItemTribeSearchListBinding((ConstraintLayout) rootView, ivTribeAvatar, tvTribeDesc,
          tvTribeMembers, tvTribeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a missing child view; the message carries the resource name resolved on the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
