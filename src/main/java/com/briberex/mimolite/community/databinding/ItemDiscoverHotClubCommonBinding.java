/*
 * Gives typed access to the views of the item_discover_hot_club_common layout, whose root is a
 * ConstraintLayout holding seven required children. Both inflate overloads end in bind, and bind
 * is also the entry point for a view tree inflated elsewhere. It looks each child up by id and
 * creates the instance only when every one is found. The fields are final, so each keeps pointing
 * at the same view, and getRoot returns the view that was bound.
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

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverHotClubCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnGo;

  @NonNull
  public final ConstraintLayout clRecentEnter;

  @NonNull
  public final RoundV2ImageView ivIcon;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final TextView tvAvatarCount;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final YXTextView tvTips;

  public ItemDiscoverHotClubCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnGo, @NonNull ConstraintLayout clRecentEnter,
      @NonNull RoundV2ImageView ivIcon, @NonNull RecyclerView rvAvatars,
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
  public static ItemDiscoverHotClubCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotClubCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build suitable layout parameters for the root. The false
    // flag keeps the inflater from attaching it; that is done below if asked.
    View root = inflater.inflate(R.layout.item_discover_hot_club_common, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so if a child is missing the exception is thrown with
    // the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverHotClubCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in a fixed order, so when several are missing the message names the
    // first. If tv_name and tv_tips are both absent, the error reports tv_name.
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
      RoundV2ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs a ConstraintLayout root; any other root passes every lookup and then fails
      // here with a ClassCastException.
      return new ItemDiscoverHotClubCommonBinding((ConstraintLayout) rootView, btnGo,
          clRecentEnter, ivIcon, rvAvatars, tvAvatarCount, tvName, tvTips);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
