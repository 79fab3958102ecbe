/*
 * Binds the views of the item_discover_hot_club_new_common layout. It has the same seven required
 * children as the layout bound by ItemDiscoverHotClubCommonBinding, except that its icon is a
 * CircleImageView. Callers reach bind either through the inflate overloads or directly with a view
 * tree they already have. bind resolves every child by id and either returns a complete instance
 * or throws. The fields are final, so the references never change after construction, and getRoot
 * hands back the bound root.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverHotClubNewCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnGo;

  @NonNull
  public final ConstraintLayout clRecentEnter;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final TextView tvAvatarCount;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final YXTextView tvTips;

  /**
   * No checks happen here; only bind guarantees the views are non-null, so direct callers must
   * ensure that themselves.
   */
  public ItemDiscoverHotClubNewCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnGo, @NonNull ConstraintLayout clRecentEnter,
      @NonNull CircleImageView ivIcon, @NonNull RecyclerView rvAvatars,
      @NonNull TextView tvAvatarCount, @NonNull YXTextView tvName, @NonNull YXTextView tvTips) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clRecentEnter = clRecentEnter;
    this.ivIcon = ivIcon;
    this.rvAvatars = rvAvatars;
    this.tvAvatarCount = tvAvatarCount;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverHotClubNewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout parameters from, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotClubNewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters for that parent, while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_discover_hot_club_new_common, parent, false);
    // Requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverHotClubNewCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order decides which id is reported. If only rv_avatars is missing, btn_go,
    // cl_recent_enter and iv_icon are found first and the message names rv_avatars.
    missingId: {
      id = R.id.btn_go;
      PureColorButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_recent_enter;
      ConstraintLayout clRecentEnter = ViewBindings.findChildViewById(rootView, id);
      if (clRecentEnter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.tv_avatar_count;
      TextView tvAvatarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YXTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemDiscoverHotClubNewCommonBinding((ConstraintLayout) rootView, btnGo,
          clRecentEnter, ivIcon, rvAvatars, tvAvatarCount, tvName, tvTips);
    }
    // Converts the id left by the failed check into its resource name, so the error names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
