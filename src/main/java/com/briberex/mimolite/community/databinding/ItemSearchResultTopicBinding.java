/*
 * Binds an item_search_result_topic layout: a ConstraintLayout root with a ShapeableImageView
 * avatar, a LinearLayout, a PictureGridLayout, a LinkTextView and name, time and title texts. The
 * inflate overloads build the tree and pass it to bind. bind finds the seven children by id in the
 * order of the fields and returns a binding only when all of them exist; otherwise it throws with
 * the resource name of the first one missing.
 */
package com.briberex.mimolite.community.databinding;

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

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.briberex.mimolite.community.widget.PictureGridLayout;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class ItemSearchResultTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PictureGridLayout pictureGridlayout;

  @NonNull
  public final LinkTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks of its own; views from bind have already been verified to exist.
   */
  public ItemSearchResultTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull PictureGridLayout pictureGridlayout, @NonNull LinkTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.pictureGridlayout = pictureGridlayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the caller
    // must provide them on attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag gives the root LayoutParams for that parent type while
    // still returning the layout root itself. Attaching through the inflater would return the
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_search_result_topic, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each search, so when any search returns null the break exits with
    // id naming that view. For example, if ll_content and tv_time are both missing, the error
    // names ll_content, because picture_gridlayout and the later views are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.picture_gridlayout;
      PictureGridLayout pictureGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureGridlayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      LinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded. A layout root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemSearchResultTopicBinding((ConstraintLayout) rootView, ivAvatar, llContent,
          pictureGridlayout, tvContent, tvName, tvTime, tvTitle);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
