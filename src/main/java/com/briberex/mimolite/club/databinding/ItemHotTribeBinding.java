/*
 * Binds the item_hot_tribe card layout: a ConstraintLayout root, a background image, an
 * introduction container, a tribe icon, three member avatars and three text views. inflate builds
 * the layout and calls bind. bind takes the root itself as clTribeItem and fetches the other nine
 * children by id, returning a binding only when each one is found. A missing child stops bind with
 * a NullPointerException naming that child's resource id. All references are final, so the binding
 * keeps the same views for its whole life.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.TribeBgImageView;
import com.briberex.mimolite.common.widget.CircleImageView;

import social.cyberflow.zapry.R;

public final class ItemHotTribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout clTribeItem;

  @NonNull
  public final TribeBgImageView ivHotTribeBg;

  /**
   * Declared as a LinearLayout, so the view with this id must be a LinearLayout container even
   * though its name starts with iv.
   */
  @NonNull
  public final LinearLayout ivHotTribeIntroduction;

  @NonNull
  public final CircleImageView ivTribeIcon;

  @NonNull
  public final CircleImageView ivTribeMemberOne;

  @NonNull
  public final CircleImageView ivTribeMemberThree;

  @NonNull
  public final CircleImageView ivTribeMemberTwo;

  @NonNull
  public final TextView tvHotTribeContent;

  @NonNull
  public final TextView tvHotTribeTitle;

  @NonNull
  public final TextView tvTribeMemberNum;

  /**
   * Takes the root twice, as rootView and as clTribeItem. Passing two different views would break
   * the sameness that bind otherwise gives.
   */
  public ItemHotTribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTribeItem, @NonNull TribeBgImageView ivHotTribeBg,
      @NonNull LinearLayout ivHotTribeIntroduction, @NonNull CircleImageView ivTribeIcon,
      @NonNull CircleImageView ivTribeMemberOne, @NonNull CircleImageView ivTribeMemberThree,
      @NonNull CircleImageView ivTribeMemberTwo, @NonNull TextView tvHotTribeContent,
      @NonNull TextView tvHotTribeTitle, @NonNull TextView tvTribeMemberNum) {
    this.rootView = rootView;
    this.clTribeItem = clTribeItem;
    this.ivHotTribeBg = ivHotTribeBg;
    this.ivHotTribeIntroduction = ivHotTribeIntroduction;
    this.ivTribeIcon = ivTribeIcon;
    this.ivTribeMemberOne = ivTribeMemberOne;
    this.ivTribeMemberThree = ivTribeMemberThree;
    this.ivTribeMemberTwo = ivTribeMemberTwo;
    this.tvHotTribeContent = tvHotTribeContent;
    this.tvHotTribeTitle = tvHotTribeTitle;
    this.tvTribeMemberNum = tvTribeMemberNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens only through addView
    // below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_hot_tribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clTribeItem is taken from the root by a cast instead of a lookup, so it can never be the
      // missing view. A non-ConstraintLayout root throws ClassCastException here, before any
      // lookup runs.
      ConstraintLayout clTribeItem = (ConstraintLayout) rootView;

      // The error names the first absent view in this order. For example, if iv_hot_tribe_bg and
      // tv_hot_tribe_title are both missing, only iv_hot_tribe_bg is reported.
      id = R.id.iv_hot_tribe_bg;
      TribeBgImageView ivHotTribeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHotTribeBg == null) {
        break missingId;
      }

      id = R.id.iv_hot_tribe_introduction;
      LinearLayout ivHotTribeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivHotTribeIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_tribe_icon;
      CircleImageView ivTribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeIcon == null) {
        break missingId;
      }

      // The member avatars are checked in the order one, three, two, which decides which id is
      // reported when more than one avatar is absent.
      id = R.id.iv_tribe_member_one;
      CircleImageView ivTribeMemberOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeMemberOne == null) {
        break missingId;
      }

      id = R.id.iv_tribe_member_three;
      CircleImageView ivTribeMemberThree = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeMemberThree == null) {
        break missingId;
      }

      id = R.id.iv_tribe_member_two;
      CircleImageView ivTribeMemberTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeMemberTwo == null) {
        break missingId;
      }

      id = R.id.tv_hot_tribe_content;
      TextView tvHotTribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTribeContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_tribe_title;
      TextView tvHotTribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tribe_member_num;
      TextView tvTribeMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeMemberNum == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every child field is non-null. rootView and clTribeItem
      // receive the same root object.
      return new ItemHotTribeBinding((ConstraintLayout) rootView, clTribeItem, ivHotTribeBg,
          ivHotTribeIntroduction, ivTribeIcon, ivTribeMemberOne, ivTribeMemberThree, ivTribeMemberTwo,
          tvHotTribeContent, tvHotTribeTitle, tvTribeMemberNum);
    }
    // Resolves the failed numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
