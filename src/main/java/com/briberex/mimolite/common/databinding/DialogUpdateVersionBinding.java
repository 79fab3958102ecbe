/*
 * Binds the update-version dialog, exposing its button, two ConstraintLayout sections, a progress
 * bar, a close icon, a notice RecyclerView and four text views as final fields. inflate builds the
 * tree from R.layout.dialog_update_version and, if asked, adds it to a parent, then calls bind.
 * bind resolves ten ids in a fixed order and either builds the binding from all of them or throws
 * an exception naming the first absent id. Because lookups happen once, any view later removed
 * from or re-added to the tree is not reflected in these fields.
 */
package com.briberex.mimolite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.YXProgressBar;

import social.cyberflow.zapry.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final YXProgressBar customProgressBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNewVersion;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns each reference without validation, so only a binding built by bind is known to hold
   * views that were present.
   */
  public DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout clNotice, @NonNull YXProgressBar customProgressBar,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvNotice,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNewVersion,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.btnUpdate = btnUpdate;
    this.clBanner = clBanner;
    this.clNotice = clNotice;
    this.customProgressBar = customProgressBar;
    this.ivClose = ivClose;
    this.rvNotice = rvNotice;
    this.tvContent = tvContent;
    this.tvNewVersion = tvNewVersion;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the view is added separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      // With attachToParent set, a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit: the break lands on the
    // getResourceName call, skipping the return.
    missingId: {
      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      // This id uses camel case, so an absent view is reported as <package>:id/customProgressBar,
      // unlike the snake_case ids around it.
      id = R.id.customProgressBar;
      YXProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      // Only the RecyclerView itself is bound; its items and adapter are outside this binding.
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      AppCompatTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the views in the order of its parameters, which differs from
      // nothing but must match it exactly, since several share the type AppCompatTextView and a
      // swap would still compile.
      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, btnUpdate, clBanner,
          clNotice, customProgressBar, ivClose, rvNotice, tvContent, tvNewVersion, tvProgress,
          tvTitle);
    }
    // Reached only through a break; id holds the first missing view's id, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
