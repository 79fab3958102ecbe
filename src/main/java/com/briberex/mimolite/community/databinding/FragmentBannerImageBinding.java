/*
 * Wraps the fragment_banner_image layout, whose root is a RoundRectConstraintLayout, and exposes
 * its required children as final fields. Both inflate overloads build the view tree and pass it to
 * bind, which can also be called on a tree inflated elsewhere. bind looks up each child by ID and
 * throws if one is absent. The cl_banner child is wrapped in its own ItemBannerIntegralBinding, so
 * its inner views are reached through clBanner.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.community.widget.BannerVideoView;
import com.briberex.mimolite.community.widget.RoundRectConstraintLayout;

import social.cyberflow.zapry.R;

public final class FragmentBannerImageBinding implements ViewBinding {
  @NonNull
  public final RoundRectConstraintLayout rootView;

  @NonNull
  public final ItemBannerIntegralBinding clBanner;

  /**
   * Same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final RoundRectConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final BannerVideoView vvBannerVideo;

  public FragmentBannerImageBinding(@NonNull RoundRectConstraintLayout rootView,
      @NonNull ItemBannerIntegralBinding clBanner, @NonNull RoundRectConstraintLayout clRoot,
      @NonNull ImageView ivBannerImage, @NonNull BannerVideoView vvBannerVideo) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.clRoot = clRoot;
    this.ivBannerImage = ivBannerImage;
    this.vvBannerVideo = vvBannerVideo;
  }

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true
    // the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so leaving this block reports the first missing view in
    // the order cl_banner, iv_banner_image, vv_banner_video.
    missingId: {
      id = R.id.cl_banner;
      View clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }
      ItemBannerIntegralBinding binding_clBanner = ItemBannerIntegralBinding.bind(clBanner);

      // A root of another type fails here with ClassCastException, before the image and video
      // lookups run.
      RoundRectConstraintLayout clRoot = (RoundRectConstraintLayout) rootView;

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.vv_banner_video;
      BannerVideoView vvBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvBannerVideo == null) {
        break missingId;
      }

      return new FragmentBannerImageBinding((RoundRectConstraintLayout) rootView, binding_clBanner,
          clRoot, ivBannerImage, vvBannerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
