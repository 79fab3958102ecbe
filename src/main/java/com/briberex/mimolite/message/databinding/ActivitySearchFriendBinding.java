/*
 * Binds the activity_search_friend layout to fifteen typed child fields under a ConstraintLayout
 * root. The fields cover the toolbar, a back icon, a search row with a hint, invite and scan rows,
 * two divider views, a QR icon and a list container. inflate creates the tree and hands it to
 * bind. bind performs the lookups in field order and either returns a binding with every field
 * filled or throws naming the first id it could not find. The fields are final and set once in the
 * constructor.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;

import social.cyberflow.zapry.R;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearchList;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View ivSplitOne;

  @NonNull
  public final View ivSplitTwo;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final Toolbar tbAddFriend;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImm;

  public ActivitySearchFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearchList, @NonNull ImageButton ibSearch,
      @NonNull ImageView ivGoBack, @NonNull ImageView ivInvite, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull View ivSplitOne,
      @NonNull View ivSplitTwo, @NonNull LinearLayout llInvite, @NonNull LinearLayout llScan,
      @NonNull Toolbar tbAddFriend, @NonNull TextView tvHint, @NonNull TextView tvScan,
      @NonNull ImmersiveStatusBarSpaceView vImm) {
    this.rootView = rootView;
    this.flSearchList = flSearchList;
    this.ibSearch = ibSearch;
    this.ivGoBack = ivGoBack;
    this.ivInvite = ivInvite;
    this.ivQrcode = ivQrcode;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSplitOne = ivSplitOne;
    this.ivSplitTwo = ivSplitTwo;
    this.llInvite = llInvite;
    this.llScan = llScan;
    this.tbAddFriend = tbAddFriend;
    this.tvHint = tvHint;
    this.tvScan = tvScan;
    this.vImm = vImm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so any layout_ attributes
    // on the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so this always yields the layout root,
    // whichever parent is given.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    // Callers that pass true must also pass a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    int id;
    // The sequence runs top to bottom, and each null lookup exits with id left on that child. If
    // both iv_scan and tv_hint are missing, for example, the message reports iv_scan, because it
    // is checked first.
    missingId: {
      id = R.id.fl_search_list;
      FrameLayout flSearchList = ViewBindings.findChildViewById(rootView, id);
      if (flSearchList == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // These two dividers are typed as plain View, so any view class with this id satisfies the
      // lookup. The typed fields above instead throw a ClassCastException on a class mismatch.
      id = R.id.iv_split_one;
      View ivSplitOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitOne == null) {
        break missingId;
      }

      id = R.id.iv_split_two;
      View ivSplitTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTwo == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.tb_add_friend;
      Toolbar tbAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tbAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // v_imm is the last required child. Once it is found, every field passed to the constructor
      // is known to be non-null.
      id = R.id.v_imm;
      ImmersiveStatusBarSpaceView vImm = ViewBindings.findChildViewById(rootView, id);
      if (vImm == null) {
        break missingId;
      }

      // The constructor arguments follow the field declaration order. A new child must be added to
      // the lookups, the constructor and this call together.
      return new ActivitySearchFriendBinding((ConstraintLayout) rootView, flSearchList, ibSearch,
          ivGoBack, ivInvite, ivQrcode, ivScan, ivSearch, ivSplitOne, ivSplitTwo, llInvite, llScan,
          tbAddFriend, tvHint, tvScan, vImm);
    }
    // The message carries the full resource name from getResourceName, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
