/*
 * Gives typed access to the views of the header_prepare_section layout, so callers do not look
 * them up by id themselves. A caller either inflates the layout through one of the two inflate
 * methods or passes an existing view to bind. Both paths end in bind, which searches the root for
 * eight child ids and builds the binding only when every one is found; otherwise it throws. The
 * root must be a LinearLayout, since bind casts it, and getRoot hands that same view back.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.community.widget.LabelsView;

import social.cyberflow.zapry.R;

public final class HeaderPrepareSectionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; every other field is a descendant that bind found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final ImageView dustIv;

  @NonNull
  public final LinearLayout historySectionLl;

  @NonNull
  public final AppCompatImageView ivFire;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the given views without checking them; bind calls this only after every lookup has
   * returned a view, which is what lets the NonNull fields hold on that path.
   */
  public HeaderPrepareSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull TextView doneTv, @NonNull ImageView dustIv, @NonNull LinearLayout historySectionLl,
      @NonNull AppCompatImageView ivFire, @NonNull LabelsView labelsView, @NonNull View middleLine,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.doneTv = doneTv;
    this.dustIv = dustIv;
    this.historySectionLl = historySectionLl;
    this.ivFire = ivFire;
    this.labelsView = labelsView;
    this.middleLine = middleLine;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPrepareSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPrepareSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated view itself and not
    // parent; parent is passed only so its layout params can be built for root. Attaching is done
    // by hand below, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_prepare_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPrepareSectionBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view in lookup order. Later views are never searched, and control goes straight to
    // the exception below the block.
    missingId: {
      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.done_tv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.dust_iv;
      ImageView dustIv = ViewBindings.findChildViewById(rootView, id);
      if (dustIv == null) {
        break missingId;
      }

      id = R.id.history_section_ll;
      LinearLayout historySectionLl = ViewBindings.findChildViewById(rootView, id);
      if (historySectionLl == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      AppCompatImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.labels_view;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HeaderPrepareSectionBinding((LinearLayout) rootView, clearTv, doneTv, dustIv,
          historySectionLl, ivFire, labelsView, middleLine, nameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a layout
    // without done_tv passes the clear_tv check, breaks at done_tv, and the message names done_tv
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
