/*
 * Binds the item_discover_hot_d_app_common layout: a ConstraintLayout root with five required
 * children, among them an ImageView with the id iv_medal. The inflate overloads create the tree
 * and pass it to bind, which can also be used on its own. bind finds each child by id and stops at
 * the first one missing. Otherwise it wraps them all in a new instance whose final fields and
 * getRoot expose them.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverHotDAppCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnGo;

  @NonNull
  public final RoundV2ImageView ivIcon;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final YXTextView tvTips;

  public ItemDiscoverHotDAppCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnGo, @NonNull RoundV2ImageView ivIcon, @NonNull ImageView ivMedal,
      @NonNull YXTextView tvName, @NonNull YXTextView tvTips) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivIcon = ivIcon;
    this.ivMedal = ivMedal;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverHotDAppCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotDAppCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never lets the inflater attach; the
    // next step handles that.
    View root = inflater.inflate(R.layout.item_discover_hot_d_app_common, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverHotDAppCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed check breaks out with id set to that child, so exactly one missing id is
    // reported even when several are absent. Here iv_medal is checked before tv_name.
    missingId: {
      id = R.id.btn_go;
      PureColorButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundV2ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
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

      // Reached only when all five children were found; the root must also be a ConstraintLayout
      // or the cast throws.
      return new ItemDiscoverHotDAppCommonBinding((ConstraintLayout) rootView, btnGo, ivIcon,
          ivMedal, tvName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
