/*
 * Binds the activity_create_app_room layout: a root ConstraintLayout plus nineteen child views,
 * among them three EditText fields, a SwitchCompat, a Toolbar and several AppCompatImageView
 * icons. Both inflate overloads build the view tree and pass it to bind, which resolves every
 * child by ID before constructing the object. If any child is absent, bind stops at the first gap
 * and throws, so a caller either gets a binding with all twenty references set or gets no binding
 * at all. The public final fields are how the activity reaches each view afterwards.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ActivityCreateAppRoomBinding implements ViewBinding {
  /**
   * The outermost view of the layout; distinct from clFullScreen, which is a nested
   * ConstraintLayout found by its own ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A child container, unlike rootLayout, which is not looked up but taken from the rootView
   * argument itself.
   */
  @NonNull
  public final ConstraintLayout clFullScreen;

  @NonNull
  public final EditText edtAppDesc;

  @NonNull
  public final EditText edtAppLink;

  @NonNull
  public final EditText edtAppName;

  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivClearAppName;

  @NonNull
  public final AppCompatImageView ivClearLink;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEditIcon;

  /**
   * Typed as SwitchCompat, so the view under sw_fullscreen must be a SwitchCompat or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final SwitchCompat swFullscreen;

  @NonNull
  public final Toolbar tbCreateRoom;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppLink;

  /**
   * Must be a YXTextView in the inflated tree; a plain TextView under tv_full_screen would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final YXTextView tvFullScreen;

  @NonNull
  public final AppCompatTextView tvLengthHint;

  @NonNull
  public final TextView tvRoomMsg;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the twenty views in the same order bind finds them, with the root first; it performs no
   * lookups or checks of its own.
   */
  public ActivityCreateAppRoomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clFullScreen, @NonNull EditText edtAppDesc,
      @NonNull EditText edtAppLink, @NonNull EditText edtAppName,
      @NonNull ImmersiveStatusBarSpaceView immV, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatImageView ivClearAppName, @NonNull AppCompatImageView ivClearLink,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEditIcon,
      @NonNull SwitchCompat swFullscreen, @NonNull Toolbar tbCreateRoom,
      @NonNull TextView tvAppDesc, @NonNull TextView tvAppLink, @NonNull YXTextView tvFullScreen,
      @NonNull AppCompatTextView tvLengthHint, @NonNull TextView tvRoomMsg, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.clFullScreen = clFullScreen;
    this.edtAppDesc = edtAppDesc;
    this.edtAppLink = edtAppLink;
    this.edtAppName = edtAppName;
    this.immV = immV;
    this.ivAppIcon = ivAppIcon;
    this.ivClearAppName = ivClearAppName;
    this.ivClearLink = ivClearLink;
    this.ivClose = ivClose;
    this.ivEditIcon = ivEditIcon;
    this.swFullscreen = swFullscreen;
    this.tbCreateRoom = tbCreateRoom;
    this.tvAppDesc = tvAppDesc;
    this.tvAppLink = tvAppLink;
    this.tvFullScreen = tvFullScreen;
    this.tvLengthHint = tvLengthHint;
    this.tvRoomMsg = tvRoomMsg;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCreateAppRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAppRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root
    // equal to the layout root; inflating with true would return the parent instead, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_create_app_room, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked for attachment, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAppRoomBinding bind(@NonNull View rootView) {
    // Holds the ID being checked at each step; the message after the block reads it, so every
    // lookup assigns id before searching.
    int id;
    missingId: {
      // Checks proceed in field order, and the first miss breaks out: for example, if the three
      // EditText views exist but imm_v is missing, id is R.id.imm_v, the later lookups never run,
      // and the exception names that ID.
      id = R.id.cl_full_screen;
      // Searches below rootView, not rootView itself, and returns null when no view carries this
      // ID.
      ConstraintLayout clFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (clFullScreen == null) {
        break missingId;
      }

      id = R.id.edt_app_desc;
      EditText edtAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtAppDesc == null) {
        break missingId;
      }

      id = R.id.edt_app_link;
      EditText edtAppLink = ViewBindings.findChildViewById(rootView, id);
      if (edtAppLink == null) {
        break missingId;
      }

      id = R.id.edt_app_name;
      EditText edtAppName = ViewBindings.findChildViewById(rootView, id);
      if (edtAppName == null) {
        break missingId;
      }

      // The ID name imm_v also appears in other layouts; IDs are app-wide, so this lookup matches
      // whichever imm_v is present in the tree handed in.
      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_clear_app_name;
      AppCompatImageView ivClearAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAppName == null) {
        break missingId;
      }

      id = R.id.iv_clear_link;
      AppCompatImageView ivClearLink = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLink == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon;
      AppCompatImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.sw_fullscreen;
      SwitchCompat swFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (swFullscreen == null) {
        break missingId;
      }

      id = R.id.tb_create_room;
      Toolbar tbCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_link;
      TextView tvAppLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLink == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      YXTextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_length_hint;
      AppCompatTextView tvLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthHint == null) {
        break missingId;
      }

      id = R.id.tv_room_msg;
      TextView tvRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMsg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nineteen children were found, so the object is complete; rootView must itself be a
      // ConstraintLayout or this cast throws.
      return new ActivityCreateAppRoomBinding((ConstraintLayout) rootView, clFullScreen,
          edtAppDesc, edtAppLink, edtAppName, immV, ivAppIcon, ivClearAppName, ivClearLink, ivClose,
          ivEditIcon, swFullscreen, tbCreateRoom, tvAppDesc, tvAppLink, tvFullScreen, tvLengthHint,
          tvRoomMsg, tvSave, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
