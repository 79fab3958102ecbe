/*
 * Gives typed access to the comment-detail screen's views, from one layout whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * nine child views by id and hands them, with the cast root, to the constructor. Callers may also
 * call bind directly on a tree they inflated themselves. Every reference is final and set once, so
 * an instance stays tied to the tree it was built from.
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
 * Instances built through bind have every field non-null, because bind throws before constructing
 * if any lookup fails, so callers need no null checks.
 */
public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bottomAvatarIv;

  @NonNull
  public final LinearLayout bottomLl;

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
  public final TextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  public ActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bottomAvatarIv, @NonNull LinearLayout bottomLl,
      @NonNull PureColorButton inputBtn, @NonNull ImageView ivCreateBack,
      @NonNull PraiseTextView praiseTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle,
      @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.rootView = rootView;
    this.bottomAvatarIv = bottomAvatarIv;
    this.bottomLl = bottomLl;
    this.inputBtn = inputBtn;
    this.ivCreateBack = ivCreateBack;
    this.praiseTv = praiseTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.vImmersive = vImmersive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // attachment stays under this method's control. When attachToParent is true, the root is added
    // below, so parent must be supplied in that case.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, if bottom_ll and praise_tv are both absent, the message names
      // bottom_ll.
      id = R.id.bottom_avatar_iv;
      ShapeableImageView bottomAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvatarIv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, bottomAvatarIv, bottomLl,
          inputBtn, ivCreateBack, praiseTv, recyclerView, refreshLayout, tvTitle, vImmersive);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that int into its package:type/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
