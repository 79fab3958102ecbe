/*
 * Collects one layout's views into typed final fields, so callers reach each view through a field
 * instead of looking it up by id again. Construction runs one way. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * by id, throws at the first one it cannot find, and otherwise hands them all to the constructor,
 * which only stores them. After that the instance is a fixed set of references with no other
 * state, and getRoot returns the stored root.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.common.widget.RoundImageView;
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ActivityTribeManagerBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRemove;

  /**
   * A nested ConstraintLayout found by id below the root. It is a separate view from rootView,
   * because bind's lookups skip the root itself.
   */
  @NonNull
  public final ConstraintLayout clAreaBase;

  @NonNull
  public final ConstraintLayout clAreaToggles;

  /**
   * The dividers are held like every other view. Changing their visibility directly affects only
   * the divider, not the views next to it.
   */
  @NonNull
  public final MaterialDivider dividerBlackList;

  @NonNull
  public final MaterialDivider dividerCommunity;

  @NonNull
  public final MaterialDivider dividerCover;

  @NonNull
  public final MaterialDivider dividerIdentity;

  @NonNull
  public final MaterialDivider dividerJoinReview;

  @NonNull
  public final MaterialDivider dividerMember;

  @NonNull
  public final MaterialDivider dividerProfile;

  @NonNull
  public final MaterialDivider dividerRoom;

  @NonNull
  public final MaterialDivider dividerSearch;

  @NonNull
  public final MaterialDivider dividerTribeData;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references. Showing or
   * hiding a whole section therefore goes through this field, and setting a member view directly
   * can be overridden the next time the group updates.
   */
  @NonNull
  public final Group gBlackList;

  @NonNull
  public final Group gCover;

  @NonNull
  public final Group gManagerCommunity;

  @NonNull
  public final Group gManagerMember;

  @NonNull
  public final Group gManagerRoom;

  @NonNull
  public final Group gProfile;

  @NonNull
  public final Group gTransferGroup;

  @NonNull
  public final Group gTribeData;

  @NonNull
  public final Group gTribeRecommend;

  /**
   * Typed as a project widget class, so the view found at its id must be that class or a subclass,
   * or bind fails with a cast error.
   */
  @NonNull
  public final ImmersiveStatusBarSpaceView immV;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * RoundImageView and the CircleImageView below are project widget types. bind requires the views
   * at those ids to be of these classes.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverArrow;

  @NonNull
  public final AppCompatImageView ivRecommendArrow;

  @NonNull
  public final CircleImageView ivRecommendIcon;

  @NonNull
  public final AppCompatImageView ivTribeDataArrow;

  /**
   * Typed as plain View, so the layout may use any view class at this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View titleGuideline;

  /**
   * The three toggle buttons keep their own checked state. Reading or setting it goes through
   * these fields, for example isChecked or setChecked.
   */
  @NonNull
  public final AppCompatToggleButton toggleJoinReview;

  @NonNull
  public final AppCompatToggleButton toggleSearch;

  @NonNull
  public final AppCompatToggleButton toggleVisit;

  /**
   * The text views are all AppCompatTextView. A view of a different class at any of these ids
   * makes bind throw a cast error rather than its missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvEditCover;

  @NonNull
  public final AppCompatTextView tvEditProfile;

  @NonNull
  public final AppCompatTextView tvJoinReview;

  @NonNull
  public final AppCompatTextView tvJoinReviewDesc;

  @NonNull
  public final AppCompatTextView tvManagerBlackList;

  @NonNull
  public final AppCompatTextView tvManagerCommunity;

  @NonNull
  public final AppCompatTextView tvManagerIdentity;

  @NonNull
  public final AppCompatTextView tvManagerMember;

  @NonNull
  public final AppCompatTextView tvManagerRoom;

  @NonNull
  public final AppCompatTextView tvManagerTransfer;

  @NonNull
  public final AppCompatTextView tvRecommendTribeName;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTribeData;

  @NonNull
  public final AppCompatTextView tvTribeDataDesc;

  @NonNull
  public final AppCompatTextView tvTribeRecommend;

  @NonNull
  public final AppCompatTextView tvVisit;

  @NonNull
  public final AppCompatTextView tvVisitDesc;

  public ActivityTribeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRemove, @NonNull ConstraintLayout clAreaBase,
      @NonNull ConstraintLayout clAreaToggles, @NonNull MaterialDivider dividerBlackList,
      @NonNull MaterialDivider dividerCommunity, @NonNull MaterialDivider dividerCover,
      @NonNull MaterialDivider dividerIdentity, @NonNull MaterialDivider dividerJoinReview,
      @NonNull MaterialDivider dividerMember, @NonNull MaterialDivider dividerProfile,
      @NonNull MaterialDivider dividerRoom, @NonNull MaterialDivider dividerSearch,
      @NonNull MaterialDivider dividerTribeData, @NonNull Group gBlackList, @NonNull Group gCover,
      @NonNull Group gManagerCommunity, @NonNull Group gManagerMember, @NonNull Group gManagerRoom,
      @NonNull Group gProfile, @NonNull Group gTransferGroup, @NonNull Group gTribeData,
      @NonNull Group gTribeRecommend, @NonNull ImmersiveStatusBarSpaceView immV,
      @NonNull AppCompatImageView ivBack, @NonNull RoundImageView ivCover,
      @NonNull AppCompatImageView ivCoverArrow, @NonNull AppCompatImageView ivRecommendArrow,
      @NonNull CircleImageView ivRecommendIcon, @NonNull AppCompatImageView ivTribeDataArrow,
      @NonNull View titleGuideline, @NonNull AppCompatToggleButton toggleJoinReview,
      @NonNull AppCompatToggleButton toggleSearch, @NonNull AppCompatToggleButton toggleVisit,
      @NonNull AppCompatTextView tvEditCover, @NonNull AppCompatTextView tvEditProfile,
      @NonNull AppCompatTextView tvJoinReview, @NonNull AppCompatTextView tvJoinReviewDesc,
      @NonNull AppCompatTextView tvManagerBlackList,
      @NonNull AppCompatTextView tvManagerCommunity, @NonNull AppCompatTextView tvManagerIdentity,
      @NonNull AppCompatTextView tvManagerMember, @NonNull AppCompatTextView tvManagerRoom,
      @NonNull AppCompatTextView tvManagerTransfer,
      @NonNull AppCompatTextView tvRecommendTribeName, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvSearchDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTribeData, @NonNull AppCompatTextView tvTribeDataDesc,
      @NonNull AppCompatTextView tvTribeRecommend, @NonNull AppCompatTextView tvVisit,
      @NonNull AppCompatTextView tvVisitDesc) {
    // Every field is final and assigned exactly once here, so the binding can never be pointed at
    // different views later.
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.clAreaBase = clAreaBase;
    this.clAreaToggles = clAreaToggles;
    this.dividerBlackList = dividerBlackList;
    this.dividerCommunity = dividerCommunity;
    this.dividerCover = dividerCover;
    this.dividerIdentity = dividerIdentity;
    this.dividerJoinReview = dividerJoinReview;
    this.dividerMember = dividerMember;
    this.dividerProfile = dividerProfile;
    this.dividerRoom = dividerRoom;
    this.dividerSearch = dividerSearch;
    this.dividerTribeData = dividerTribeData;
    this.gBlackList = gBlackList;
    this.gCover = gCover;
    this.gManagerCommunity = gManagerCommunity;
    this.gManagerMember = gManagerMember;
    this.gManagerRoom = gManagerRoom;
    this.gProfile = gProfile;
    this.gTransferGroup = gTransferGroup;
    this.gTribeData = gTribeData;
    this.gTribeRecommend = gTribeRecommend;
    this.immV = immV;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverArrow = ivCoverArrow;
    this.ivRecommendArrow = ivRecommendArrow;
    this.ivRecommendIcon = ivRecommendIcon;
    this.ivTribeDataArrow = ivTribeDataArrow;
    this.titleGuideline = titleGuideline;
    this.toggleJoinReview = toggleJoinReview;
    this.toggleSearch = toggleSearch;
    this.toggleVisit = toggleVisit;
    this.tvEditCover = tvEditCover;
    this.tvEditProfile = tvEditProfile;
    this.tvJoinReview = tvJoinReview;
    this.tvJoinReviewDesc = tvJoinReviewDesc;
    this.tvManagerBlackList = tvManagerBlackList;
    this.tvManagerCommunity = tvManagerCommunity;
    this.tvManagerIdentity = tvManagerIdentity;
    this.tvManagerMember = tvManagerMember;
    this.tvManagerRoom = tvManagerRoom;
    this.tvManagerTransfer = tvManagerTransfer;
    this.tvRecommendTribeName = tvRecommendTribeName;
    this.tvSearch = tvSearch;
    this.tvSearchDesc = tvSearchDesc;
    this.tvTitle = tvTitle;
    this.tvTribeData = tvTribeData;
    this.tvTribeDataDesc = tvTribeDataDesc;
    this.tvTribeRecommend = tvTribeRecommend;
    this.tvVisit = tvVisit;
    this.tvVisitDesc = tvVisitDesc;
  }

  /**
   * Returns the same root instance on every call, the one passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a parent, and
   * the caller decides where the view goes.
   */
  @NonNull
  public static ActivityTribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. parent may be null only when attachToParent is
   * false, because the attach step calls addView on it.
   */
  @NonNull
  public static ActivityTribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. With
    // attachment on, inflate would return the parent instead of the layout's root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_tribe_manager, parent, false);
    // Attaching is done explicitly after inflation, so the root stays the layout's own top view
    // whichever flag the caller passes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated tree makes bind throw, so inflate never returns a partial
    // binding.
    return bind(root);
  }

  /**
   * Resolves every view the fields need from an already inflated tree. It either returns a
   * complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityTribeManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it. The only normal
    // exit is the return at the end of the block, so the lines after the block run only when a
    // view is missing.
    missingId: {
      // Lookups run in a fixed order, and the first miss ends the search. For example, if both
      // btn_remove and tv_title are absent, only btn_remove is named in the exception.
      id = R.id.btn_remove;
      // findChildViewById searches the children of rootView but not rootView itself. Its generic
      // result is cast when assigned, so a view of another class at this id throws a
      // ClassCastException instead of taking the missing path.
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.cl_area_base;
      ConstraintLayout clAreaBase = ViewBindings.findChildViewById(rootView, id);
      if (clAreaBase == null) {
        break missingId;
      }

      id = R.id.cl_area_toggles;
      ConstraintLayout clAreaToggles = ViewBindings.findChildViewById(rootView, id);
      if (clAreaToggles == null) {
        break missingId;
      }

      id = R.id.divider_black_list;
      MaterialDivider dividerBlackList = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlackList == null) {
        break missingId;
      }

      id = R.id.divider_community;
      MaterialDivider dividerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (dividerCommunity == null) {
        break missingId;
      }

      id = R.id.divider_cover;
      MaterialDivider dividerCover = ViewBindings.findChildViewById(rootView, id);
      if (dividerCover == null) {
        break missingId;
      }

      id = R.id.divider_identity;
      MaterialDivider dividerIdentity = ViewBindings.findChildViewById(rootView, id);
      if (dividerIdentity == null) {
        break missingId;
      }

      id = R.id.divider_join_review;
      MaterialDivider dividerJoinReview = ViewBindings.findChildViewById(rootView, id);
      if (dividerJoinReview == null) {
        break missingId;
      }

      id = R.id.divider_member;
      MaterialDivider dividerMember = ViewBindings.findChildViewById(rootView, id);
      if (dividerMember == null) {
        break missingId;
      }

      id = R.id.divider_profile;
      MaterialDivider dividerProfile = ViewBindings.findChildViewById(rootView, id);
      if (dividerProfile == null) {
        break missingId;
      }

      id = R.id.divider_room;
      MaterialDivider dividerRoom = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoom == null) {
        break missingId;
      }

      id = R.id.divider_search;
      MaterialDivider dividerSearch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.divider_tribe_data;
      MaterialDivider dividerTribeData = ViewBindings.findChildViewById(rootView, id);
      if (dividerTribeData == null) {
        break missingId;
      }

      // Groups are looked up and checked like ordinary views, so a layout without one of them
      // fails binding just as a missing text view would.
      id = R.id.g_black_list;
      Group gBlackList = ViewBindings.findChildViewById(rootView, id);
      if (gBlackList == null) {
        break missingId;
      }

      id = R.id.g_cover;
      Group gCover = ViewBindings.findChildViewById(rootView, id);
      if (gCover == null) {
        break missingId;
      }

      id = R.id.g_manager_community;
      Group gManagerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (gManagerCommunity == null) {
        break missingId;
      }

      id = R.id.g_manager_member;
      Group gManagerMember = ViewBindings.findChildViewById(rootView, id);
      if (gManagerMember == null) {
        break missingId;
      }

      id = R.id.g_manager_room;
      Group gManagerRoom = ViewBindings.findChildViewById(rootView, id);
      if (gManagerRoom == null) {
        break missingId;
      }

      id = R.id.g_profile;
      Group gProfile = ViewBindings.findChildViewById(rootView, id);
      if (gProfile == null) {
        break missingId;
      }

      id = R.id.g_transfer_group;
      Group gTransferGroup = ViewBindings.findChildViewById(rootView, id);
      if (gTransferGroup == null) {
        break missingId;
      }

      id = R.id.g_tribe_data;
      Group gTribeData = ViewBindings.findChildViewById(rootView, id);
      if (gTribeData == null) {
        break missingId;
      }

      id = R.id.g_tribe_recommend;
      Group gTribeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gTribeRecommend == null) {
        break missingId;
      }

      // A miss here, as at every other lookup, leaves id holding this lookup's id when the block
      // is left.
      id = R.id.imm_v;
      ImmersiveStatusBarSpaceView immV = ViewBindings.findChildViewById(rootView, id);
      if (immV == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_arrow;
      AppCompatImageView ivCoverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverArrow == null) {
        break missingId;
      }

      id = R.id.iv_recommend_arrow;
      AppCompatImageView ivRecommendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendArrow == null) {
        break missingId;
      }

      id = R.id.iv_recommend_icon;
      CircleImageView ivRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendIcon == null) {
        break missingId;
      }

      id = R.id.iv_tribe_data_arrow;
      AppCompatImageView ivTribeDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTribeDataArrow == null) {
        break missingId;
      }

      // Because this local is a plain View, any view class at this id passes the lookup.
      id = R.id.title_guideline;
      View titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      // The toggle lookups follow the same pattern. Reordering the lookups changes only which id
      // is reported first when several are missing, not what a successful bind returns.
      id = R.id.toggle_join_review;
      AppCompatToggleButton toggleJoinReview = ViewBindings.findChildViewById(rootView, id);
      if (toggleJoinReview == null) {
        break missingId;
      }

      id = R.id.toggle_search;
      AppCompatToggleButton toggleSearch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSearch == null) {
        break missingId;
      }

      id = R.id.toggle_visit;
      AppCompatToggleButton toggleVisit = ViewBindings.findChildViewById(rootView, id);
      if (toggleVisit == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      AppCompatTextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      AppCompatTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_join_review;
      AppCompatTextView tvJoinReview = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinReview == null) {
        break missingId;
      }

      id = R.id.tv_join_review_desc;
      AppCompatTextView tvJoinReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinReviewDesc == null) {
        break missingId;
      }

      id = R.id.tv_manager_black_list;
      AppCompatTextView tvManagerBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerBlackList == null) {
        break missingId;
      }

      id = R.id.tv_manager_community;
      AppCompatTextView tvManagerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCommunity == null) {
        break missingId;
      }

      id = R.id.tv_manager_identity;
      AppCompatTextView tvManagerIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerIdentity == null) {
        break missingId;
      }

      id = R.id.tv_manager_member;
      AppCompatTextView tvManagerMember = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerMember == null) {
        break missingId;
      }

      id = R.id.tv_manager_room;
      AppCompatTextView tvManagerRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerRoom == null) {
        break missingId;
      }

      id = R.id.tv_manager_transfer;
      AppCompatTextView tvManagerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTransfer == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tribe_name;
      AppCompatTextView tvRecommendTribeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTribeName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_desc;
      AppCompatTextView tvSearchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tribe_data;
      AppCompatTextView tvTribeData = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeData == null) {
        break missingId;
      }

      id = R.id.tv_tribe_data_desc;
      AppCompatTextView tvTribeDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeDataDesc == null) {
        break missingId;
      }

      id = R.id.tv_tribe_recommend;
      AppCompatTextView tvTribeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTribeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      AppCompatTextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      // Last lookup. Reaching the next line means every required view was found.
      id = R.id.tv_visit_desc;
      AppCompatTextView tvVisitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDesc == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout here, and a root of another class throws a
      // ClassCastException. The argument order must follow the constructor's parameter order
      // exactly.
      return new ActivityTribeManagerBinding((ConstraintLayout) rootView, btnRemove, clAreaBase,
          clAreaToggles, dividerBlackList, dividerCommunity, dividerCover, dividerIdentity,
          dividerJoinReview, dividerMember, dividerProfile, dividerRoom, dividerSearch,
          dividerTribeData, gBlackList, gCover, gManagerCommunity, gManagerMember, gManagerRoom,
          gProfile, gTransferGroup, gTribeData, gTribeRecommend, immV, ivBack, ivCover,
          ivCoverArrow, ivRecommendArrow, ivRecommendIcon, ivTribeDataArrow, titleGuideline,
          toggleJoinReview, toggleSearch, toggleVisit, tvEditCover, tvEditProfile, tvJoinReview,
          tvJoinReviewDesc, tvManagerBlackList, tvManagerCommunity, tvManagerIdentity,
          tvManagerMember, tvManagerRoom, tvManagerTransfer, tvRecommendTribeName, tvSearch,
          tvSearchDesc, tvTitle, tvTribeData, tvTribeDataDesc, tvTribeRecommend, tvVisit,
          tvVisitDesc);
    }
    // Converts the numeric id of the first missing view into its resource name, which has the form
    // package:id/entry, for example ending in :id/btn_remove. This makes the error readable
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown, so callers never receive a
    // binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
