/*
 * Turns the listitem_topic layout into a typed holder of nineteen views: the root ConstraintLayout
 * plus eighteen required descendants. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It builds the holder only when every child is found and otherwise
 * throws, naming the first absent id. The fields are final and set once in the constructor, so
 * callers read views through them instead of calling findViewById again. No text, images or
 * listeners are set here; the views come back as the layout defines them.
 */
package com.briberex.mimolite.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.linktextview.LinkTextView;
import com.briberex.mimolite.community.widget.CommentsLinearLayout;
import com.briberex.mimolite.community.widget.PictureGridLayout;
import com.google.android.material.imageview.ShapeableImageView;

import org.libpag.PAGView;

import social.cyberflow.zapry.R;

public final class ListitemTopicBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to ConstraintLayout and stores it
   * here, so this field and the view passed to bind are the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinkTextView contentTextview;

  @NonNull
  public final AppCompatImageView ivPraiseState;

  @NonNull
  public final CommentsLinearLayout linearLayoutForListView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final PictureGridLayout pictureGridlayout;

  @NonNull
  public final PAGView pvPraise;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView subheadTv;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ConstraintLayout tribeCl;

  @NonNull
  public final ShapeableImageView tribeIv;

  @NonNull
  public final TextView tribeTextview;

  @NonNull
  public final AppCompatTextView tvPraiseNum;

  /**
   * Stores each view as given, without checks. Several parameters share the TextView or
   * ConstraintLayout type, so a swapped argument would still compile; bind's call must keep this
   * exact order.
   */
  public ListitemTopicBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView avatarIv,
      @NonNull ConstraintLayout clPraise, @NonNull TextView commentTv,
      @NonNull LinkTextView contentTextview, @NonNull AppCompatImageView ivPraiseState,
      @NonNull CommentsLinearLayout linearLayoutForListView, @NonNull LinearLayout llContent,
      @NonNull ImageView moreIv, @NonNull TextView nameTv,
      @NonNull PictureGridLayout pictureGridlayout, @NonNull PAGView pvPraise,
      @NonNull TextView shareTv, @NonNull TextView subheadTv, @NonNull TextView titleTextview,
      @NonNull ConstraintLayout tribeCl, @NonNull ShapeableImageView tribeIv,
      @NonNull TextView tribeTextview, @NonNull AppCompatTextView tvPraiseNum) {
    this.root = root;
    this.avatarIv = avatarIv;
    this.clPraise = clPraise;
    this.commentTv = commentTv;
    this.contentTextview = contentTextview;
    this.ivPraiseState = ivPraiseState;
    this.linearLayoutForListView = linearLayoutForListView;
    this.llContent = llContent;
    this.moreIv = moreIv;
    this.nameTv = nameTv;
    this.pictureGridlayout = pictureGridlayout;
    this.pvPraise = pvPraise;
    this.shareTv = shareTv;
    this.subheadTv = subheadTv;
    this.titleTextview = titleTextview;
    this.tribeCl = tribeCl;
    this.tribeIv = tribeIv;
    this.tribeTextview = tribeTextview;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's own layout_ size attributes on the
   * root are not applied and the caller must add the root to a container.
   */
  @NonNull
  public static ListitemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ListitemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type, but leaves adding the view to the branch below.
    View root = inflater.inflate(R.layout.listitem_topic, parent, false);
    if (attachToParent) {
      // addView reuses the layout params created during inflation, so the root keeps the size
      // rules written in the layout file.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException at construction, but only
   * after all eighteen lookups have passed.
   */
  @NonNull
  public static ListitemTopicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id always holds the last id looked up, so after a break it is the missing one. For example,
    // if avatar_iv is found but cl_praise is not, the second break fires with id set to
    // R.id.cl_praise, and the sixteen later lookups never run.
    missingId: {
      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_textview;
      LinkTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.iv_praise_state;
      AppCompatImageView ivPraiseState = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseState == null) {
        break missingId;
      }

      id = R.id.linearLayoutForListView;
      CommentsLinearLayout linearLayoutForListView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForListView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picture_gridlayout;
      PictureGridLayout pictureGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureGridlayout == null) {
        break missingId;
      }

      id = R.id.pv_praise;
      PAGView pvPraise = ViewBindings.findChildViewById(rootView, id);
      if (pvPraise == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.subhead_tv;
      TextView subheadTv = ViewBindings.findChildViewById(rootView, id);
      if (subheadTv == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.tribe_cl;
      ConstraintLayout tribeCl = ViewBindings.findChildViewById(rootView, id);
      if (tribeCl == null) {
        break missingId;
      }

      id = R.id.tribe_iv;
      ShapeableImageView tribeIv = ViewBindings.findChildViewById(rootView, id);
      if (tribeIv == null) {
        break missingId;
      }

      id = R.id.tribe_textview;
      TextView tribeTextview = ViewBindings.findChildViewById(rootView, id);
      if (tribeTextview == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      AppCompatTextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, so every @NonNull field
      // receives a real view.
      return new ListitemTopicBinding((ConstraintLayout) rootView, avatarIv, clPraise, commentTv,
          contentTextview, ivPraiseState, linearLayoutForListView, llContent, moreIv, nameTv,
          pictureGridlayout, pvPraise, shareTv, subheadTv, titleTextview, tribeCl, tribeIv,
          tribeTextview, tvPraiseNum);
    }
    // getResourceName gives the package-qualified name of the id, ending in id/ and the entry
    // name, which reads better in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
