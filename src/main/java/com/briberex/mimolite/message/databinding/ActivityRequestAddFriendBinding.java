/*
 * Binds the activity_request_add_friend layout, a ConstraintLayout with a toolbar, a back icon,
 * two labelled edit fields and a send button, to typed fields. Both inflate overloads end in bind.
 * bind also accepts a tree inflated elsewhere, such as an activity's content view. It checks the
 * eight required children one by one and returns a binding only when every one is found, so
 * callers can use each field without a null check.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class ActivityRequestAddFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PureColorButton btnSendAddRequest;

  @NonNull
  public final AppCompatEditText etSendRequest;

  @NonNull
  public final AppCompatEditText etSetRemark;

  @NonNull
  public final ImmersiveStatusBarSpaceView immView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar tbAddFriend;

  @NonNull
  public final AppCompatTextView tvSendRequest;

  @NonNull
  public final AppCompatTextView tvSetRemark;

  public ActivityRequestAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull PureColorButton btnSendAddRequest, @NonNull AppCompatEditText etSendRequest,
      @NonNull AppCompatEditText etSetRemark, @NonNull ImmersiveStatusBarSpaceView immView,
      @NonNull AppCompatImageView ivBack, @NonNull Toolbar tbAddFriend,
      @NonNull AppCompatTextView tvSendRequest, @NonNull AppCompatTextView tvSetRemark) {
    this.rootView = rootView;
    this.btnSendAddRequest = btnSendAddRequest;
    this.etSendRequest = etSendRequest;
    this.etSetRemark = etSetRemark;
    this.immView = immView;
    this.ivBack = ivBack;
    this.tbAddFriend = tbAddFriend;
    this.tvSendRequest = tvSendRequest;
    this.tvSetRemark = tvSetRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become real layout params.
    // Passing false keeps the inflater from attaching the view, so the returned View is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_request_add_friend, parent, false);
    // parent is marked @Nullable, but it must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for a chain of nested ifs. Each null result jumps past the
    // constructor call with id set to the failing lookup. For example, if et_set_remark is
    // missing, the two earlier lookups succeed and the error names et_set_remark.
    missingId: {
      id = R.id.btn_send_add_request;
      // The lookup is generic, so the value is cast to the declared field type on assignment. A
      // view with this id but of another class gives a ClassCastException rather than the
      // missing-view error.
      PureColorButton btnSendAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAddRequest == null) {
        break missingId;
      }

      id = R.id.et_send_request;
      AppCompatEditText etSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (etSendRequest == null) {
        break missingId;
      }

      id = R.id.et_set_remark;
      AppCompatEditText etSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (etSetRemark == null) {
        break missingId;
      }

      id = R.id.imm_view;
      ImmersiveStatusBarSpaceView immView = ViewBindings.findChildViewById(rootView, id);
      if (immView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tb_add_friend;
      Toolbar tbAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tbAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_send_request;
      AppCompatTextView tvSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRequest == null) {
        break missingId;
      }

      id = R.id.tv_set_remark;
      AppCompatTextView tvSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a view of another class to bind fails
      // here, and only after every child lookup has already succeeded.
      return new ActivityRequestAddFriendBinding((ConstraintLayout) rootView, btnSendAddRequest,
          etSendRequest, etSetRemark, immView, ivBack, tbAddFriend, tvSendRequest, tvSetRemark);
    }
    // getResourceName turns the int id into its full resource name for the message. It is reached
    // only through a break, so id always holds a real lookup id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
