/*
 * Binds the fragment_search_list layout, holding nineteen required child views plus the
 * ConstraintLayout root. inflate turns the resource into a view tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each child by id in alphabetical id order and
 * passes them, in constructor order, to the constructor. A missing child ends binding with a
 * NullPointerException naming the first absent id, so a returned instance never holds a null
 * field. The binding only stores references; it adds no listeners, adapters or state.
 */
package com.briberex.mimolite.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.message.ui.chat.layout.NoContentYetLayout;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class FragmentSearchListBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoContentYetLayout clNoContent;

  /**
   * These three sections are nested containers separate from rootView, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ConstraintLayout clTribeSearchResult;

  @NonNull
  public final ConstraintLayout clUserSearchResult;

  /**
   * The only text-entry view here; the binding sets no listener or text on it.
   */
  @NonNull
  public final EditText edtSearchTop;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivClearTop;

  @NonNull
  public final ImageView ivSearchTop;

  /**
   * Three dividers are held only as references; showing or hiding them is up to the caller.
   */
  @NonNull
  public final MaterialDivider mdTribeDivider;

  @NonNull
  public final MaterialDivider mdUserDivider;

  @NonNull
  public final MaterialDivider mdUserTribe;

  /**
   * The binding sets no adapter or layout manager on these three lists.
   */
  @NonNull
  public final RecyclerView rvHistorySearch;

  @NonNull
  public final RecyclerView rvSearchTribeResult;

  @NonNull
  public final RecyclerView rvSearchUserResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchTribe;

  @NonNull
  public final TextView tvSearchUser;

  /**
   * Declared as ImmersiveStatusBarSpaceView, so the layout's v_imm entry must be that class or a
   * subclass.
   */
  @NonNull
  public final ImmersiveStatusBarSpaceView vImm;

  /**
   * Arguments are positional and several share a type, so swapping two of them, such as two
   * ImageViews or two TextViews, still compiles and silently binds the wrong view.
   */
  public FragmentSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoContentYetLayout clNoContent, @NonNull ConstraintLayout clSearchHistory,
      @NonNull ConstraintLayout clTribeSearchResult,
      @NonNull ConstraintLayout clUserSearchResult, @NonNull EditText edtSearchTop,
      @NonNull ImageView ivClearAll, @NonNull ImageView ivClearTop, @NonNull ImageView ivSearchTop,
      @NonNull MaterialDivider mdTribeDivider, @NonNull MaterialDivider mdUserDivider,
      @NonNull MaterialDivider mdUserTribe, @NonNull RecyclerView rvHistorySearch,
      @NonNull RecyclerView rvSearchTribeResult, @NonNull RecyclerView rvSearchUserResult,
      @NonNull TextView tvCancel, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvSearchTribe, @NonNull TextView tvSearchUser,
      @NonNull ImmersiveStatusBarSpaceView vImm) {
    this.rootView = rootView;
    this.clNoContent = clNoContent;
    this.clSearchHistory = clSearchHistory;
    this.clTribeSearchResult = clTribeSearchResult;
    this.clUserSearchResult = clUserSearchResult;
    this.edtSearchTop = edtSearchTop;
    this.ivClearAll = ivClearAll;
    this.ivClearTop = ivClearTop;
    this.ivSearchTop = ivSearchTop;
    this.mdTribeDivider = mdTribeDivider;
    this.mdUserDivider = mdUserDivider;
    this.mdUserTribe = mdUserTribe;
    this.rvHistorySearch = rvHistorySearch;
    this.rvSearchTribeResult = rvSearchTribeResult;
    this.rvSearchUserResult = rvSearchUserResult;
    this.tvCancel = tvCancel;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchTribe = tvSearchTribe;
    this.tvSearchUser = tvSearchUser;
    this.vImm = vImm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it while attachment stays off; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records its id before searching, and a null result breaks out of this block to the
    // throw below; e.g. if only iv_clear_top is missing, the twelve later lookups are skipped and
    // the message names that id.
    missingId: {
      id = R.id.cl_no_content;
      NoContentYetLayout clNoContent = ViewBindings.findChildViewById(rootView, id);
      if (clNoContent == null) {
        break missingId;
      }

      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.cl_tribe_search_result;
      ConstraintLayout clTribeSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clTribeSearchResult == null) {
        break missingId;
      }

      id = R.id.cl_user_search_result;
      ConstraintLayout clUserSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clUserSearchResult == null) {
        break missingId;
      }

      id = R.id.edt_search_top;
      // findChildViewById is generic, so a view with this id but the wrong class throws
      // ClassCastException on assignment rather than the missing-view error.
      EditText edtSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchTop == null) {
        break missingId;
      }

      id = R.id.iv_clear_all;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.iv_clear_top;
      ImageView ivClearTop = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTop == null) {
        break missingId;
      }

      id = R.id.iv_search_top;
      ImageView ivSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTop == null) {
        break missingId;
      }

      id = R.id.md_tribe_divider;
      MaterialDivider mdTribeDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdTribeDivider == null) {
        break missingId;
      }

      id = R.id.md_user_divider;
      MaterialDivider mdUserDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdUserDivider == null) {
        break missingId;
      }

      id = R.id.md_user_tribe;
      MaterialDivider mdUserTribe = ViewBindings.findChildViewById(rootView, id);
      if (mdUserTribe == null) {
        break missingId;
      }

      id = R.id.rv_history_search;
      RecyclerView rvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorySearch == null) {
        break missingId;
      }

      id = R.id.rv_search_tribe_result;
      RecyclerView rvSearchTribeResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTribeResult == null) {
        break missingId;
      }

      id = R.id.rv_search_user_result;
      RecyclerView rvSearchUserResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUserResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_tribe;
      TextView tvSearchTribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTribe == null) {
        break missingId;
      }

      id = R.id.tv_search_user;
      TextView tvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUser == null) {
        break missingId;
      }

      id = R.id.v_imm;
      ImmersiveStatusBarSpaceView vImm = ViewBindings.findChildViewById(rootView, id);
      if (vImm == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast means a root of another class
      // throws ClassCastException here.
      return new FragmentSearchListBinding((ConstraintLayout) rootView, clNoContent,
          clSearchHistory, clTribeSearchResult, clUserSearchResult, edtSearchTop, ivClearAll,
          ivClearTop, ivSearchTop, mdTribeDivider, mdUserDivider, mdUserTribe, rvHistorySearch,
          rvSearchTribeResult, rvSearchUserResult, tvCancel, tvSearchHistory, tvSearchTribe,
          tvSearchUser, vImm);
    }
    // getResourceName turns the stored int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
