/*
 * Gives typed access to the views of the activity_feedback layout, so screen code uses fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and then call bind,
 * and a root inflated elsewhere can go straight to bind. bind looks up each required child by id
 * and calls the constructor only when every lookup succeeds. An absent child stops binding with a
 * NullPointerException that names the resource, so no instance is ever built with a null field.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

/**
 * Implementing ViewBinding lets general code get the top view through getRoot without knowing this
 * class.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed view to ConstraintLayout, so a root of any other
   * class throws ClassCastException once all child lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSubmit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etDescContent;

  @NonNull
  public final EditText etMailContent;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final YXTextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeContent;

  /**
   * Stores the views as given and checks none of them; the non-null guarantee comes from bind, the
   * path that finds each one.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSubmit, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etDescContent, @NonNull EditText etMailContent,
      @NonNull ImageView ivBackArrow, @NonNull RecyclerView rvMedia,
      @NonNull NestedScrollView svContent, @NonNull TextView tvDesc, @NonNull TextView tvMail,
      @NonNull YXTextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvTypeContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clTitle = clTitle;
    this.etDescContent = etDescContent;
    this.etMailContent = etMailContent;
    this.ivBackArrow = ivBackArrow;
    this.rvMedia = rvMedia;
    this.svContent = svContent;
    this.tvDesc = tvDesc;
    this.tvMail = tvMail;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeContent = tvTypeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true: the parent still supplies the
    // root's layout parameters, and adding by hand below keeps the layout's own top view as the
    // value passed to bind, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found; the
    // labelled block gives every failure one shared error path.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the result takes the declared type, so a view of another class under this id throws
      // ClassCastException.
      PureColorButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_desc_content;
      EditText etDescContent = ViewBindings.findChildViewById(rootView, id);
      if (etDescContent == null) {
        break missingId;
      }

      id = R.id.et_mail_content;
      EditText etMailContent = ViewBindings.findChildViewById(rootView, id);
      if (etMailContent == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, clTitle,
          etDescContent, etMailContent, ivBackArrow, rvMedia, svContent, tvDesc, tvMail, tvTitle,
          tvType, tvTypeContent);
    }
    // Checks run in this fixed order, so if several views are absent only the first is reported;
    // getResourceName turns the int back into its package:id/entry name, for example ending in
    // id/btn_submit when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
