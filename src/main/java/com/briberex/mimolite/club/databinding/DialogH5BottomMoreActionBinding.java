/*
 * Binds the dialog_h5_bottom_more_action layout, giving callers typed, final references to its
 * views. Both inflate overloads create the tree and pass it to bind, and bind is the only path
 * here that builds an instance. bind looks up 29 child views in a fixed order. The first one that
 * is absent stops the search and is reported by its resource name in a NullPointerException, so a
 * binding never holds a null field. Several of the references are ConstraintLayout Group objects
 * and two are plain View objects, found the same way as the other widgets.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.club.widget.TribeDAppUnreadView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogH5BottomMoreActionBinding implements ViewBinding {
  /**
   * Root of the tree, which must be a ConstraintLayout. bind casts the view it receives without
   * checking its type first.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held only as a plain View, so callers get just the View API on it, without any subclass
   * methods.
   */
  @NonNull
  public final View actionDivider;

  @NonNull
  public final ConstraintLayout clShowFloatChat;

  /**
   * Like the other Group fields, this is a ConstraintLayout helper that is found by id like any
   * view. Setting its visibility is applied by ConstraintLayout to the views the group references.
   */
  @NonNull
  public final Group groupChat;

  @NonNull
  public final Group groupFeedback;

  @NonNull
  public final Group groupLink;

  @NonNull
  public final Group groupReload;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final HorizontalScrollView hsAction;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivLink;

  @NonNull
  public final AppCompatImageView ivMinWindow;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Typed as SwitchCompat, so callers can read and set its checked state directly without a cast.
   */
  @NonNull
  public final SwitchCompat swShowFloatChat;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChat;

  /**
   * Declared with the project's own view type, which bind assigns without any cast.
   */
  @NonNull
  public final TribeDAppUnreadView tvChatUnread;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvMinWindow;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Like actionDivider, this is resolved as a plain View and must still be present, or bind
   * throws.
   */
  @NonNull
  public final View vChatMiddle;

  public DialogH5BottomMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull ConstraintLayout clShowFloatChat,
      @NonNull Group groupChat, @NonNull Group groupFeedback, @NonNull Group groupLink,
      @NonNull Group groupReload, @NonNull Group groupShare, @NonNull Group groupTitle,
      @NonNull HorizontalScrollView hsAction, @NonNull ShapeableImageView icon,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivLink, @NonNull AppCompatImageView ivMinWindow,
      @NonNull AppCompatImageView ivReload, @NonNull AppCompatImageView ivShare,
      @NonNull SwitchCompat swShowFloatChat, @NonNull LinearLayout titleLl,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvChat,
      @NonNull TribeDAppUnreadView tvChatUnread, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvLink,
      @NonNull AppCompatTextView tvMinWindow, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReload, @NonNull AppCompatTextView tvShare,
      @NonNull View vChatMiddle) {
    this.root = rootView;
    this.actionDivider = actionDivider;
    this.clShowFloatChat = clShowFloatChat;
    this.groupChat = groupChat;
    this.groupFeedback = groupFeedback;
    this.groupLink = groupLink;
    this.groupReload = groupReload;
    this.groupShare = groupShare;
    this.groupTitle = groupTitle;
    this.hsAction = hsAction;
    this.icon = icon;
    this.ivChat = ivChat;
    this.ivFeedback = ivFeedback;
    this.ivLink = ivLink;
    this.ivMinWindow = ivMinWindow;
    this.ivReload = ivReload;
    this.ivShare = ivShare;
    this.swShowFloatChat = swShowFloatChat;
    this.titleLl = titleLl;
    this.tvCancel = tvCancel;
    this.tvChat = tvChat;
    this.tvChatUnread = tvChatUnread;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvLink = tvLink;
    this.tvMinWindow = tvMinWindow;
    this.tvName = tvName;
    this.tvReload = tvReload;
    this.tvShare = tvShare;
    this.vChatMiddle = vChatMiddle;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and no attach, so the inflated root gets no container-specific
   * LayoutParams.
   */
  @NonNull
  public static DialogH5BottomMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5BottomMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified to the app's R class, because the bare name R in this file
    // refers to the imported class. Passing false means the inflater never attaches the view. The
    // parent, if any, only shapes its LayoutParams.
    View root = inflater.inflate(social.cyberflow.zapry.R.layout.dialog_h5_bottom_more_action, parent, false);
    // When this is true, the parent must not be null, because the view is added to it with
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when a required view is missing the root has already
    // been added to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves the 29 required views one by one below rootView. The order of the blocks decides
   * which id is reported when several are missing, because only the first absent one is named.
   */
  @NonNull
  public static DialogH5BottomMoreActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // A labeled block used instead of nested ifs: any failed lookup breaks here and leaves id
    // holding the id it failed on.
    missingId: {
      // These ids come from whichever R class is imported, while most of the following lookups
      // qualify the app's R class explicitly. Each lookup needs a view with the matching id
      // somewhere beneath rootView.
      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.cl_show_float_chat;
      ConstraintLayout clShowFloatChat = ViewBindings.findChildViewById(rootView, id);
      if (clShowFloatChat == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.group_chat;
      Group groupChat = ViewBindings.findChildViewById(rootView, id);
      if (groupChat == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.group_feedback;
      Group groupFeedback = ViewBindings.findChildViewById(rootView, id);
      if (groupFeedback == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.group_link;
      Group groupLink = ViewBindings.findChildViewById(rootView, id);
      if (groupLink == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.group_reload;
      Group groupReload = ViewBindings.findChildViewById(rootView, id);
      if (groupReload == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.hs_action;
      HorizontalScrollView hsAction = ViewBindings.findChildViewById(rootView, id);
      if (hsAction == null) {
        break missingId;
      }

      // Assigned straight to ShapeableImageView through the generic return type. If a view of
      // another type has this id, the error appears here as a ClassCastException, not as a
      // missing-view error.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.iv_link;
      AppCompatImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.iv_min_window;
      AppCompatImageView ivMinWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivMinWindow == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.iv_reload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.sw_show_float_chat;
      SwitchCompat swShowFloatChat = ViewBindings.findChildViewById(rootView, id);
      if (swShowFloatChat == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_chat_unread;
      TribeDAppUnreadView tvChatUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnread == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_min_window;
      AppCompatTextView tvMinWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWindow == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_reload;
      AppCompatTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = social.cyberflow.zapry.R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This is the last check. Passing it means all 29 lookups succeeded and construction can go
      // ahead.
      id = social.cyberflow.zapry.R.id.v_chat_middle;
      View vChatMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vChatMiddle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, so swapping two of them would still compile but wire the wrong views to those
      // fields.
      return new DialogH5BottomMoreActionBinding((ConstraintLayout) rootView, actionDivider,
          clShowFloatChat, groupChat, groupFeedback, groupLink, groupReload, groupShare, groupTitle,
          hsAction, icon, ivChat, ivFeedback, ivLink, ivMinWindow, ivReload, ivShare,
          swShowFloatChat, titleLl, tvCancel, tvChat, tvChatUnread, tvDesc, tvFeedback, tvLink,
          tvMinWindow, tvName, tvReload, tvShare, vChatMiddle);
    }
    // Converts the failing numeric id into its "package:type/name" form. For example, if tv_cancel
    // and tv_share are both absent, the search stops at tv_cancel, which comes first, and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type thrown here. The message text is the only thing
    // that tells callers which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
