/*
 * Holds direct references to the icon, message container and two text views of the
 * layout_tribe_banner layout, whose root is a LinearLayout. inflate creates the tree and passes it
 * to bind. bind resolves the four children in a fixed order and builds the binding, or throws
 * naming the first one missing.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;

import social.cyberflow.zapry.R;

public final class LayoutTribeBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAppIc;

  /**
   * A nested LinearLayout found by ID under the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout llDappMsg;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTribeName;

  public LayoutTribeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAppIc, @NonNull LinearLayout llDappMsg,
      @NonNull TextView tvAppName, @NonNull TextView tvTribeName) {
    this.rootView = rootView;
    this.ivAppIc = ivAppIc;
    this.llDappMsg = llDappMsg;
    this.tvAppName = tvAppName;
    this.tvTribeName = tvTribeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTribeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTribeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The addView below attaches when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_tribe_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTribeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Lookups run iv_app_ic, ll_dapp_msg, tv_app_name, tv_tribe_name, and the first null one
    // breaks out. For example, with only tv_tribe_name absent, the message names it after the
    // other three passed.
    missingId: {
      id = R.id.iv_app_ic;
      CircleImageView ivAppIc = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIc == null) {
        break missingId;
      }

      id = R.id.ll_dapp_msg;
      LinearLayout llDappMsg = ViewBindings.findChildViewById(rootView, id);
      if (llDappMsg == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_tribe_name;
      TextView tvTribeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException.
      return new LayoutTribeBannerBinding((LinearLayout) rootView, ivAppIc, llDappMsg, tvAppName,
          tvTribeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
