/*
 * Gives typed access to the views of the tribe notice editing screen: a publish button, a loading
 * overlay, main and title containers, a text input, back and close icons, edit and title texts, a
 * length hint and a status-bar spacer. inflate reads R.layout.activity_tribe_notice_edit and
 * forwards the result to bind. bind looks each child up by id in field order and builds the holder
 * only when all eleven exist; the first one missing stops binding with an exception naming its id.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.common.widget.dialog.LoadingLayout;

import social.cyberflow.zapry.R;

/**
 * Fields are final and non-null, so code holding an instance can use any view without checking it
 * first.
 */
public final class ActivityTribeNoticeEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnPublish;

  @NonNull
  public final LoadingLayout clLoading;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final YXTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvLengthHint;

  @NonNull
  public final YXTextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImm;

  /**
   * Fields are assigned straight from the arguments, with no checks; bind supplies only views it
   * has already found.
   */
  public ActivityTribeNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnPublish, @NonNull LoadingLayout clLoading,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTitle, @NonNull EditText etInput,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivClose, @NonNull YXTextView tvEdit,
      @NonNull AppCompatTextView tvLengthHint, @NonNull YXTextView tvTitle,
      @NonNull ImmersiveStatusBarSpaceView vImm) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.clLoading = clLoading;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.etInput = etInput;
    this.ivBackArrow = ivBackArrow;
    this.ivClose = ivClose;
    this.tvEdit = tvEdit;
    this.tvLengthHint = tvLengthHint;
    this.tvTitle = tvTitle;
    this.vImm = vImm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root here is the ConstraintLayout given to bind, which contains every other field's
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityTribeNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for generating matching layout params; with
    // attachToRoot false the call returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_tribe_notice_edit, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly here so that bind below still gets the layout root rather
      // than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks out of this block to the throw, skipping the return; id
    // keeps the value that failed.
    missingId: {
      id = R.id.btn_publish;
      PureColorButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      // The loading overlay is matched by id like every other child; a null means rootView's tree
      // holds no cl_loading.
      LoadingLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_input;
      // etInput is typed as a plain EditText, so the id must refer to an EditText or a subclass of
      // it in the layout.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      YXTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_length_hint;
      AppCompatTextView tvLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_imm;
      ImmersiveStatusBarSpaceView vImm = ViewBindings.findChildViewById(rootView, id);
      if (vImm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityTribeNoticeEditBinding((ConstraintLayout) rootView, btnPublish, clLoading,
          clMain, clTitle, etInput, ivBackArrow, ivClose, tvEdit, tvLengthHint, tvTitle, vImm);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing cl_main
    // yields a message ending in id/cl_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
