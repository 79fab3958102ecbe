/*
 * Binds the item_discover_hot_d_app_new_common layout, a ConstraintLayout root with four required
 * children and no medal image. Inflating through either inflate overload feeds the new tree to
 * bind, which can also be called directly with an existing one. bind resolves the children in
 * order. It either builds an instance holding final references to all of them or throws, naming
 * the first id it could not find.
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

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.RoundV2ImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemDiscoverHotDAppNewCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnGo;

  @NonNull
  public final RoundV2ImageView ivIcon;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final YXTextView tvTips;

  /**
   * Stores the views as given; bind is where their presence is checked.
   */
  public ItemDiscoverHotDAppNewCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnGo, @NonNull RoundV2ImageView ivIcon,
      @NonNull YXTextView tvName, @NonNull YXTextView tvTips) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverHotDAppNewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotDAppNewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false yields layout parameters suited to that
    // parent without attaching the root.
    View root = inflater.inflate(R.layout.item_discover_hot_d_app_new_common, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverHotDAppNewCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With btn_go present and iv_icon missing, control breaks out after the second check and the
    // message names iv_icon.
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

      return new ItemDiscoverHotDAppNewCommonBinding((ConstraintLayout) rootView, btnGo, ivIcon,
          tvName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
