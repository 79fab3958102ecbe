/*
 * Wraps the view tree inflated from the activity_topic_detail layout, exposing its LinearLayout
 * root and twelve required child views as typed final fields. Callers either go through an inflate
 * overload, which always ends in bind, or call bind directly on a view that was already inflated.
 * bind resolves every child in a fixed order and builds the binding only when all of them are
 * found. The first missing child aborts with an exception that names its resource. The object
 * holds nothing but these references.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.community.widget.PraiseTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import social.cyberflow.zapry.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed by the cast in bind to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bottomAvatarIv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final PraiseTextView collectTv;

  @NonNull
  public final PureColorButton inputBtn;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final PraiseTextView praiseTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView skeletonIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  /**
   * Stores the views as given without checking them; the NonNull annotations are only compile-time
   * hints, so bind is the path that guarantees every field is non-null.
   */
  public ActivityTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bottomAvatarIv, @NonNull LinearLayout bottomLl,
      @NonNull PraiseTextView collectTv, @NonNull PureColorButton inputBtn,
      @NonNull ImageView ivCreateBack, @NonNull PraiseTextView praiseTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView shareTv, @NonNull ImageView skeletonIv, @NonNull TextView tvTitle,
      @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.rootView = rootView;
    this.bottomAvatarIv = bottomAvatarIv;
    this.bottomLl = bottomLl;
    this.collectTv = collectTv;
    this.inputBtn = inputBtn;
    this.ivCreateBack = ivCreateBack;
    this.praiseTv = praiseTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shareTv = shareTv;
    this.skeletonIv = skeletonIv;
    this.tvTitle = tvTitle;
    this.vImmersive = vImmersive;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use it as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: the parent still lets the inflater
    // build layout params from the layout's root attributes, addView below does the attaching, and
    // the returned view is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor, while full
    // success leaves through the return inside it. Example: if every view up to share_tv is found
    // but skeleton_iv is not, id holds R.id.skeleton_iv when control reaches the code after the
    // block.
    missingId: {
      id = R.id.bottom_avatar_iv;
      // findChildViewById is generic, so its result is cast to the declared variable type; an id
      // that resolves to a view of another class throws ClassCastException here instead of
      // yielding null.
      ShapeableImageView bottomAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvatarIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      PraiseTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.input_btn;
      PureColorButton inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.iv_create_back;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.praise_tv;
      PraiseTextView praiseTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.skeleton_iv;
      ImageView skeletonIv = ViewBindings.findChildViewById(rootView, id);
      if (skeletonIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // even when every child was found.
      return new ActivityTopicDetailBinding((LinearLayout) rootView, bottomAvatarIv, bottomLl,
          collectTv, inputBtn, ivCreateBack, praiseTv, recyclerView, refreshLayout, shareTv,
          skeletonIv, tvTitle, vImmersive);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so for the
    // skeleton_iv case the message ends in id/skeleton_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
