/*
 * Holds typed references to the seven children of a ConstraintLayout row: four TextViews, a
 * LinearLayout, an ImageView and a plain View. inflate builds the row from its layout and passes
 * it to bind. bind looks up each child by id and either returns a complete binding or throws,
 * naming the first id it could not find. bind calls the constructor only after all seven lookups
 * have succeeded.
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

import social.cyberflow.zapry.R;

public final class ItemHotKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final View vDivider;

  public ItemHotKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull LinearLayout llItem, @NonNull TextView nameTv, @NonNull ImageView rankIv,
      @NonNull TextView rankTv, @NonNull TextView tagTv, @NonNull View vDivider) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.llItem = llItem;
    this.nameTv = nameTv;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
    this.tagTv = tagTv;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout params; it
    // is then added by hand when attachToParent is set. In that case parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_hot_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // holding that view's id. The label and the String local of the same name live in separate
    // namespaces, so they do not clash.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_iv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemHotKeywordBinding((ConstraintLayout) rootView, descTv, llItem, nameTv, rankIv,
          rankTv, tagTv, vDivider);
    }
    // Example: if desc_tv is found but ll_item is not, id is R.id.ll_item here and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
