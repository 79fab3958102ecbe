/*
 * Binds the activity_topic_submit layout: a LinearLayout root plus thirteen required child views,
 * held as typed final fields. Both inflate overloads inflate the layout and then delegate to bind,
 * which can also be called directly on a view inflated elsewhere. bind looks the children up one
 * by one in declaration order and constructs the binding only after all thirteen are found. If one
 * is absent it throws an exception naming the first missing id. The result carries no state beyond
 * these view references.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.PureColorButton;
import com.briberex.mimolite.common.widget.YXTextView;
import com.briberex.mimolite.common.widget.emotion.edittext.at.ATEmotionEditText;
import com.briberex.mimolite.community.widget.UnScrollRecyclerView;

import social.cyberflow.zapry.R;

/**
 * Implements ViewBinding so that code written against that interface can obtain the root via
 * getRoot.
 */
public final class ActivityTopicSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PureColorButton btnPublish;

  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ATEmotionEditText contentEt;

  @NonNull
  public final ImageView ivBackArrow;

  /**
   * Typed as UnScrollRecyclerView rather than plain RecyclerView, so the view at recycler_view in
   * this layout must be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final UnScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSelectedTribe;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final LinearLayout tribeLl;

  @NonNull
  public final TextView tribeSelectCountTv;

  @NonNull
  public final TextView tvLastSelect;

  /**
   * Declared as YXTextView, so the layout element with id tv_title must be that class; a plain
   * TextView there would fail the cast in bind.
   */
  @NonNull
  public final YXTextView tvTitle;

  @NonNull
  public final ImmersiveStatusBarSpaceView vImmersive;

  /**
   * Assigns each argument to its field with no null or type checks; bind is the normal caller and
   * only reaches this constructor once every lookup has succeeded.
   */
  public ActivityTopicSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull PureColorButton btnPublish, @NonNull ImageView cbSelect,
      @NonNull ConstraintLayout clTitle, @NonNull ATEmotionEditText contentEt,
      @NonNull ImageView ivBackArrow, @NonNull UnScrollRecyclerView recyclerView,
      @NonNull RecyclerView rvSelectedTribe, @NonNull EditText titleEt,
      @NonNull LinearLayout tribeLl, @NonNull TextView tribeSelectCountTv,
      @NonNull TextView tvLastSelect, @NonNull YXTextView tvTitle,
      @NonNull ImmersiveStatusBarSpaceView vImmersive) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.cbSelect = cbSelect;
    this.clTitle = clTitle;
    this.contentEt = contentEt;
    this.ivBackArrow = ivBackArrow;
    this.recyclerView = recyclerView;
    this.rvSelectedTribe = rvSelectedTribe;
    this.titleEt = titleEt;
    this.tribeLl = tribeLl;
    this.tribeSelectCountTv = tribeSelectCountTv;
    this.tvLastSelect = tvLastSelect;
    this.tvTitle = tvTitle;
    this.vImmersive = vImmersive;
  }

  /**
   * Returns the root with its concrete LinearLayout type in place of the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while keeping the returned view the inflated root. Attaching happens only through the
    // explicit addView below, and only when requested.
    View root = inflater.inflate(R.layout.activity_topic_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicSubmitBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it identifies exactly the view that could not be
    // found.
    int id;
    // A null from any lookup breaks out of this labeled block and skips the constructor call at
    // its end. Example: with btn_publish, cb_select and cl_title present but content_et absent, id
    // equals R.id.content_et when the block is left.
    missingId: {
      id = R.id.btn_publish;
      // The generic lookup's result is cast to PureColorButton on assignment; a view of another
      // class under this id throws ClassCastException rather than being treated as missing.
      PureColorButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.content_et;
      ATEmotionEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_selected_tribe;
      RecyclerView rvSelectedTribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTribe == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.tribe_ll;
      LinearLayout tribeLl = ViewBindings.findChildViewById(rootView, id);
      if (tribeLl == null) {
        break missingId;
      }

      id = R.id.tribe_select_count_tv;
      TextView tribeSelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (tribeSelectCountTv == null) {
        break missingId;
      }

      id = R.id.tv_last_select;
      TextView tvLastSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_immersive;
      ImmersiveStatusBarSpaceView vImmersive = ViewBindings.findChildViewById(rootView, id);
      if (vImmersive == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type fails here even after
      // all children were found.
      return new ActivityTopicSubmitBinding((LinearLayout) rootView, btnPublish, cbSelect, clTitle,
          contentEt, ivBackArrow, recyclerView, rvSelectedTribe, titleEt, tribeLl,
          tribeSelectCountTv, tvLastSelect, tvTitle, vImmersive);
    }
    // getResourceName expands the numeric id to its package:type/entry form, so the content_et
    // case produces a message ending in id/content_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
