/*
 * Gives typed, final references to the views of R.layout.activity_tribe_community_setting so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id and then calls the constructor. bind can also
 * wrap a tree that was inflated elsewhere. The binding holds nothing but these references, and
 * getRoot returns the top LinearLayout of the tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ActivityTribeCommunitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final LinearLayout coverLl;

  @NonNull
  public final LinearLayout groupNameLl;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final ImageView ivGroupNameArrow;

  @NonNull
  public final TextView muteTitleTv;

  @NonNull
  public final SwitchCompat openSw;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that ensures each one
   * is non-null and was found under rootView.
   */
  public ActivityTribeCommunitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverIv, @NonNull LinearLayout coverLl,
      @NonNull LinearLayout groupNameLl, @NonNull ImageView ivCreateBack,
      @NonNull ImageView ivGroupNameArrow, @NonNull TextView muteTitleTv,
      @NonNull SwitchCompat openSw, @NonNull TextView tvGroupName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.coverLl = coverLl;
    this.groupNameLl = groupNameLl;
    this.ivCreateBack = ivCreateBack;
    this.ivGroupNameArrow = ivGroupNameArrow;
    this.muteTitleTv = muteTitleTv;
    this.openSw = openSw;
    this.tvGroupName = tvGroupName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeCommunitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeCommunitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // layout's own root instead of parent. When a parent is given, that root still gets layout
    // params built for it. bind needs this layout root as its rootView.
    View root = inflater.inflate(R.layout.activity_tribe_community_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeCommunitySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // The lookups run in order, and the first null one leaves the labelled block for the error
    // path. For example, if cover_iv is found but cover_ll is not, id still equals R.id.cover_ll
    // when the break fires, and the exception names cover_ll.
    missingId: {
      id = R.id.cover_iv;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      ShapeableImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cover_ll;
      LinearLayout coverLl = ViewBindings.findChildViewById(rootView, id);
      if (coverLl == null) {
        break missingId;
      }

      id = R.id.group_name_ll;
      LinearLayout groupNameLl = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLl == null) {
        break missingId;
      }

      id = R.id.iv_create_back;
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.iv_group_name_arrow;
      ImageView ivGroupNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNameArrow == null) {
        break missingId;
      }

      id = R.id.mute_title_tv;
      TextView muteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTitleTv == null) {
        break missingId;
      }

      id = R.id.open_sw;
      SwitchCompat openSw = ViewBindings.findChildViewById(rootView, id);
      if (openSw == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityTribeCommunitySettingBinding((LinearLayout) rootView, coverIv, coverLl,
          groupNameLl, ivCreateBack, ivGroupNameArrow, muteTitleTv, openSw, tvGroupName, tvTitle);
    }
    // getResourceName returns the full package:type/entry name of the id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
