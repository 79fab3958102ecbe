/*
 * Binds the activity_account_bound layout to typed fields: inflate creates the view tree and hands
 * it to bind, which looks up seven child views by id and stores them with the root in a new
 * instance. bind checks each id in a fixed order inside a labelled block; the first missing view
 * breaks out, its resource name is resolved, and a NullPointerException naming it is thrown, so an
 * instance is only built when every lookup succeeded.
 */
package com.wellarix.mimolite.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

/**
 * Fields are final and set once by the constructor, which bind calls only after all seven views
 * are found.
 */
public final class ActivityAccountBoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PureColorButton btnChangeAccount;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final ImageView ivAccountBound;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar tbAccountBound;

  @NonNull
  public final TextView tvBoundTips;

  @NonNull
  public final TextView tvCustomAccount;

  public ActivityAccountBoundBinding(@NonNull ConstraintLayout root,
      @NonNull PureColorButton btnChangeAccount, @NonNull ImmersiveStatusBarSpaceView immView,
      @NonNull ImageView ivAccountBound, @NonNull ImageView ivBack, @NonNull Toolbar tbAccountBound,
      @NonNull TextView tvBoundTips, @NonNull TextView tvCustomAccount) {
    this.root = root;
    this.btnChangeAccount = btnChangeAccount;
    this.immView = immView;
    this.ivAccountBound = ivAccountBound;
    this.ivBack = ivBack;
    this.tbAccountBound = tbAccountBound;
    this.tvBoundTips = tvBoundTips;
    this.tvCustomAccount = tvCustomAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountBoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_account_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBoundBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_change_account;
      PureColorButton btnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccount == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_account_bound;
      ImageView ivAccountBound = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBound == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_account_bound;
      Toolbar tbAccountBound = ViewBindings.findChildViewById(rootView, id);
      if (tbAccountBound == null) {
        break missingId;
      }

      id = R.id.tv_bound_tips;
      TextView tvBoundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundTips == null) {
        break missingId;
      }

      id = R.id.tv_custom_account;
      TextView tvCustomAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAccount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects a view of that type as the layout's
      // root.
      return new ActivityAccountBoundBinding((ConstraintLayout) rootView, btnChangeAccount, immView,
          ivAccountBound, ivBack, tbAccountBound, tvBoundTips, tvCustomAccount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
