/*
 * Gives typed access to the views of the header_topic layout: a LinearLayout root with thirteen
 * required descendants. Callers either inflate the layout, in which case the two inflate methods
 * route into bind, or hand an already inflated view to bind directly. bind checks each id in a
 * fixed order and stops at the first one it cannot find, turning it into a NullPointerException
 * carrying the id's resource name. Only when all thirteen are present does it construct the
 * binding, whose fields then stay fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PileLayout;
import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.briberex.mimolite.community.widget.PictureGridLayout;
import com.google.android.material.imageview.ShapeableImageView;

import social.cyberflow.zapry.R;

public final class HeaderTopicBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind casts the incoming view to LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final LinkTextView contentTextview;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PictureGridLayout pictureGridlayout;

  @NonNull
  public final PileLayout pileLayout;

  @NonNull
  public final TextView subheadTv;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ConstraintLayout tribeCl;

  @NonNull
  public final TextView tribeCountTextview;

  @NonNull
  public final ShapeableImageView tribeIv;

  @NonNull
  public final TextView tribeSubTextview;

  @NonNull
  public final TextView tribeTextview;

  /**
   * Public, so any caller can build a binding from views it already holds; no argument is checked
   * here, and only the bind path guarantees each one was really found.
   */
  public HeaderTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull LinkTextView contentTextview,
      @NonNull ImageView moreIv, @NonNull TextView nameTv,
      @NonNull PictureGridLayout pictureGridlayout, @NonNull PileLayout pileLayout,
      @NonNull TextView subheadTv, @NonNull TextView titleTextview,
      @NonNull ConstraintLayout tribeCl, @NonNull TextView tribeCountTextview,
      @NonNull ShapeableImageView tribeIv, @NonNull TextView tribeSubTextview,
      @NonNull TextView tribeTextview) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTextview = contentTextview;
    this.moreIv = moreIv;
    this.nameTv = nameTv;
    this.pictureGridlayout = pictureGridlayout;
    this.pileLayout = pileLayout;
    this.subheadTv = subheadTv;
    this.titleTextview = titleTextview;
    this.tribeCl = tribeCl;
    this.tribeCountTextview = tribeCountTextview;
    this.tribeIv = tribeIv;
    this.tribeSubTextview = tribeSubTextview;
    this.tribeTextview = tribeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated view. The manual addView then attaches it only when
    // asked. A null parent is fine unless attachToParent is true, in which case addView is called
    // on it.
    View root = inflater.inflate(R.layout.header_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // The labeled block gives every failed lookup one shared exit. id is set just before each
    // search, so when the block is left early it still holds the id that failed.
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of an incompatible class throws ClassCastException here instead of
      // returning null.
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_textview;
      LinkTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picture_gridlayout;
      PictureGridLayout pictureGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureGridlayout == null) {
        break missingId;
      }

      id = R.id.pile_layout;
      PileLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.subhead_tv;
      TextView subheadTv = ViewBindings.findChildViewById(rootView, id);
      if (subheadTv == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // For example, if the layout lacks tribe_cl, the eight lookups from avatar_iv through
      // title_textview succeed and the break leaves id equal to R.id.tribe_cl. The four tribe
      // lookups after it are never run, so at most one missing id is ever reported.
      id = R.id.tribe_cl;
      ConstraintLayout tribeCl = ViewBindings.findChildViewById(rootView, id);
      if (tribeCl == null) {
        break missingId;
      }

      id = R.id.tribe_count_textview;
      TextView tribeCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (tribeCountTextview == null) {
        break missingId;
      }

      id = R.id.tribe_iv;
      ShapeableImageView tribeIv = ViewBindings.findChildViewById(rootView, id);
      if (tribeIv == null) {
        break missingId;
      }

      id = R.id.tribe_sub_textview;
      TextView tribeSubTextview = ViewBindings.findChildViewById(rootView, id);
      if (tribeSubTextview == null) {
        break missingId;
      }

      id = R.id.tribe_textview;
      TextView tribeTextview = ViewBindings.findChildViewById(rootView, id);
      if (tribeTextview == null) {
        break missingId;
      }

      // Every local here is non-null at this point, because each null result broke out of the
      // block above.
      return new HeaderTopicBinding((LinearLayout) rootView, avatarIv, contentTextview, moreIv,
          nameTv, pictureGridlayout, pileLayout, subheadTv, titleTextview, tribeCl,
          tribeCountTextview, tribeIv, tribeSubTextview, tribeTextview);
    }
    // Converts the int id to its package:type/entry resource name so the message identifies the
    // view; getResourceName itself throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
