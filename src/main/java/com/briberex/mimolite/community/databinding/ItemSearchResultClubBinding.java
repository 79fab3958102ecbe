/*
 * Wraps the views of an item_search_result_club layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a circular icon, a member-count image, an avatar-count text, name and
 * description texts and a divider. The inflate overloads build the view tree and pass it to bind.
 * bind finds each of the seven children by id and builds the binding only when all of them are
 * present; otherwise it throws with the missing view's resource name.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.YXTextView;

import social.cyberflow.zapry.R;

public final class ItemSearchResultClubBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. Its type is ConstraintLayout because bind casts the layout
   * root to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecentEnter;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMemberNum;

  @NonNull
  public final TextView tvAvatarCount;

  @NonNull
  public final YXTextView tvDesc;

  @NonNull
  public final YXTextView tvName;

  @NonNull
  public final View vDivider;

  /**
   * Stores the views as given without checking them; bind is the path that checks every view
   * exists first.
   */
  public ItemSearchResultClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecentEnter, @NonNull CircleImageView ivIcon,
      @NonNull AppCompatImageView ivMemberNum, @NonNull TextView tvAvatarCount,
      @NonNull YXTextView tvDesc, @NonNull YXTextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clRecentEnter = clRecentEnter;
    this.ivIcon = ivIcon;
    this.ivMemberNum = ivMemberNum;
    this.tvAvatarCount = tvAvatarCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no LayoutParams from its layout_ attributes, so
    // the caller must supply them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams, while the fixed false keeps
    // the returned view the layout root (attaching would return the parent). The actual attach
    // happens by addView below.
    View root = inflater.inflate(R.layout.item_search_result_club, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultClubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id naming that view. Lookups run in field order and stop at the first miss; for example, if
    // tv_desc and tv_name are both absent, the error names tv_desc.
    missingId: {
      id = R.id.cl_recent_enter;
      ConstraintLayout clRecentEnter = ViewBindings.findChildViewById(rootView, id);
      if (clRecentEnter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_member_num;
      AppCompatImageView ivMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_avatar_count;
      TextView tvAvatarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      YXTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YXTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemSearchResultClubBinding((ConstraintLayout) rootView, clRecentEnter, ivIcon,
          ivMemberNum, tvAvatarCount, tvDesc, tvName, vDivider);
    }
    // Converts the numeric id into its full package:type/entry resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
