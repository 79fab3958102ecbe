/*
 * Binds the activity_create_normal_room layout: a root ConstraintLayout and sixteen child views,
 * including two EditText fields, three LinearLayout rows, a CircleImageView, a PureColorButton and
 * a Toolbar. Inflation and binding follow one path, with both inflate overloads ending in bind,
 * which finds each child by ID in a fixed order. The first missing child ends the search and
 * raises an exception naming its resource, so a returned binding has every field filled. Several
 * IDs here, such as imm_v, iv_close, iv_clear_app_name, tb_create_room and tv_length_hint, share
 * names with the other layouts' IDs and so refer to the same R.id values.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;

import social.cyberflow.zapry.R;

public final class ActivityCreateNormalRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView passed to bind, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PureColorButton btnCreateRoom;

  @NonNull
  public final EditText edtRoomName;

  @NonNull
  public final EditText edtTokenNum;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivClearAppName;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared as CircleImageView, so the view under iv_room_icon must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivRoomIcon;

  /**
   * Each of the three LinearLayout fields is a row container that must exist even when the
   * activity hides it, because bind treats every ID as required.
   */
  @NonNull
  public final LinearLayout llMemberLimit;

  @NonNull
  public final LinearLayout llRoomIcon;

  @NonNull
  public final LinearLayout llTokenNum;

  @NonNull
  public final Toolbar tbCreateRoom;

  @NonNull
  public final AppCompatTextView tvLengthHint;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView tvMemberToken;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRoomMsg;

  /**
   * The parameter order matches the order of the lookups in bind; swapping two same-typed
   * arguments, such as two TextViews, would compile yet bind the wrong views.
   */
  public ActivityCreateNormalRoomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PureColorButton btnCreateRoom, @NonNull EditText edtRoomName,
      @NonNull EditText edtTokenNum, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull AppCompatImageView ivClearAppName, @NonNull AppCompatImageView ivClose,
      @NonNull CircleImageView ivRoomIcon, @NonNull LinearLayout llMemberLimit,
      @NonNull LinearLayout llRoomIcon, @NonNull LinearLayout llTokenNum,
      @NonNull Toolbar tbCreateRoom, @NonNull AppCompatTextView tvLengthHint,
      @NonNull TextView tvMemberLimit, @NonNull TextView tvMemberToken, @NonNull TextView tvNum,
      @NonNull TextView tvRoomMsg) {
    this.rootLayout = rootLayout;
    this.btnCreateRoom = btnCreateRoom;
    this.edtRoomName = edtRoomName;
    this.edtTokenNum = edtTokenNum;
    this.immV = immV;
    this.ivClearAppName = ivClearAppName;
    this.ivClose = ivClose;
    this.ivRoomIcon = ivRoomIcon;
    this.llMemberLimit = llMemberLimit;
    this.llRoomIcon = llRoomIcon;
    this.llTokenNum = llTokenNum;
    this.tbCreateRoom = tbCreateRoom;
    this.tvLengthHint = tvLengthHint;
    this.tvMemberLimit = tvMemberLimit;
    this.tvMemberToken = tvMemberToken;
    this.tvNum = tvNum;
    this.tvRoomMsg = tvRoomMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCreateNormalRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root carries no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNormalRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; with a parent given, the
    // inflater still uses it to size the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_normal_room, parent, false);
    if (attachToParent) {
      // Done separately so that bind receives the layout root rather than the parent; requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNormalRoomBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception after it can report the last ID tried.
    int id;
    missingId: {
      // Lookups go in this order and the first null breaks out: if btn_create_room, edt_room_name
      // and edt_token_num are found but imm_v is not, id is R.id.imm_v when the block exits and
      // the other twelve are never searched.
      id = R.id.btn_create_room;
      // Searches only the children of rootView; a matching view of another class throws
      // ClassCastException instead of returning null.
      PureColorButton btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.edt_room_name;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      id = R.id.edt_token_num;
      EditText edtTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTokenNum == null) {
        break missingId;
      }

      // Because IDs are app-wide, bind checks only IDs and types, not which layout was inflated;
      // any tree holding all sixteen IDs with matching view classes would pass.
      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_clear_app_name;
      AppCompatImageView ivClearAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAppName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      CircleImageView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.ll_member_limit;
      LinearLayout llMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLimit == null) {
        break missingId;
      }

      id = R.id.ll_room_icon;
      LinearLayout llRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (llRoomIcon == null) {
        break missingId;
      }

      id = R.id.ll_token_num;
      LinearLayout llTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (llTokenNum == null) {
        break missingId;
      }

      id = R.id.tb_create_room;
      Toolbar tbCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_length_hint;
      AppCompatTextView tvLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthHint == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_member_token;
      TextView tvMemberToken = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberToken == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_room_msg;
      TextView tvRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMsg == null) {
        break missingId;
      }

      // Reached after all sixteen lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityCreateNormalRoomBinding((ConstraintLayout) rootView, btnCreateRoom,
          edtRoomName, edtTokenNum, immV, ivClearAppName, ivClose, ivRoomIcon, llMemberLimit,
          llRoomIcon, llTokenNum, tbCreateRoom, tvLengthHint, tvMemberLimit, tvMemberToken, tvNum,
          tvRoomMsg);
    }
    // Resolves the failed ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with null fields, so every @NonNull field of a
    // returned object holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
