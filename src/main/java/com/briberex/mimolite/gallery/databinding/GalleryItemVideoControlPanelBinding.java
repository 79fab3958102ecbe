/*
 * Binds the gallery_item_video_control_panel layout, a RelativeLayout root with nineteen required
 * descendant views, keeping one final field per view. The inflate overloads create the layout and
 * send its root to bind. bind looks each view up by id in a fixed sequence and stops at the first
 * absent one with a NullPointerException naming it. Most ids come from the app's R class, but two
 * come from library R classes, so the layout must tag those views with the library id values.
 * Fields are set once in the constructor and are non-null for any instance bind returns.
 */
package com.briberex.mimolite.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class GalleryItemVideoControlPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  /**
   * Declared as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View bottomGradientBg;

  @NonNull
  public final SeekBar bottomSeekbar;

  @NonNull
  public final LinearLayout bottomSeekbarLayout;

  @NonNull
  public final CheckBox cbBottomPlay;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llProgressTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView orientationIv;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgressTime;

  /**
   * Takes the views positionally, and bind passes them in parameter order. With five TextView and
   * five ImageView parameters, swapping two arguments of the same type would still compile and
   * bind the wrong view to a field.
   */
  public GalleryItemVideoControlPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull View bottomGradientBg,
      @NonNull SeekBar bottomSeekbar, @NonNull LinearLayout bottomSeekbarLayout,
      @NonNull CheckBox cbBottomPlay, @NonNull ImageView closeIv, @NonNull TextView current,
      @NonNull ImageView downloadIv, @NonNull ImageView ivLeft, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llAlert, @NonNull LinearLayout llProgressTime,
      @NonNull ProgressBar loading, @NonNull ImageView orientationIv, @NonNull ImageView start,
      @NonNull TextView total, @NonNull TextView tvAlert, @NonNull TextView tvConfirm,
      @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.bottomGradientBg = bottomGradientBg;
    this.bottomSeekbar = bottomSeekbar;
    this.bottomSeekbarLayout = bottomSeekbarLayout;
    this.cbBottomPlay = cbBottomPlay;
    this.closeIv = closeIv;
    this.current = current;
    this.downloadIv = downloadIv;
    this.ivLeft = ivLeft;
    this.layoutTop = layoutTop;
    this.llAlert = llAlert;
    this.llProgressTime = llProgressTime;
    this.loading = loading;
    this.orientationIv = orientationIv;
    this.start = start;
    this.total = total;
    this.tvAlert = tvAlert;
    this.tvConfirm = tvConfirm;
    this.tvProgressTime = tvProgressTime;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemVideoControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemVideoControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the returned view so bind can cast it, while a
    // non-null parent still provides layout params. attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.gallery_item_video_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemVideoControlPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id still holds
    // the failing one. If close_iv and download_iv are both absent, close_iv is reported because
    // it is checked first, and the later ids are never searched.
    missingId: {
      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_gradient_bg;
      View bottomGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientBg == null) {
        break missingId;
      }

      id = R.id.bottom_seekbar;
      SeekBar bottomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekbar == null) {
        break missingId;
      }

      id = R.id.bottom_seekbar_layout;
      LinearLayout bottomSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.cbBottomPlay;
      CheckBox cbBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbBottomPlay == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.llProgressTime;
      LinearLayout llProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (llProgressTime == null) {
        break missingId;
      }

      // This id comes from com.luck.picture.lib.R, not the app's R. The lookup compares plain
      // ints, so the progress bar must carry exactly that id value.
      id = com.luck.picture.lib.R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.orientation_iv;
      ImageView orientationIv = ViewBindings.findChildViewById(rootView, id);
      if (orientationIv == null) {
        break missingId;
      }

      // This id comes from the androidx legacy library R class, so the ImageView in the layout
      // must carry that constant's value to be found.
      id = androidx.legacy.v4.R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast requires the root itself to
      // be a RelativeLayout; otherwise ClassCastException is thrown here rather than the
      // NullPointerException path.
      return new GalleryItemVideoControlPanelBinding((RelativeLayout) rootView, bottomButtonsLayout,
          bottomGradientBg, bottomSeekbar, bottomSeekbarLayout, cbBottomPlay, closeIv, current,
          downloadIv, ivLeft, layoutTop, llAlert, llProgressTime, loading, orientationIv, start,
          total, tvAlert, tvConfirm, tvProgressTime);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the missing
    // view by name rather than by a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
