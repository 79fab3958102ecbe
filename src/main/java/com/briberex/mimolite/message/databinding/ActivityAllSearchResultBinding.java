/*
 * Gives typed access to the activity_all_search_result layout. Inside a ConstraintLayout root it
 * holds a search EditText with two icons, a divider, two result RecyclerViews, two text views and
 * an ImmersiveStatusBarSpaceView. The inflate overloads create the tree and hand it to bind. bind
 * finds the nine children by id in declaration order and throws as soon as one is missing, so a
 * binding either has every field set or is never built.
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
import com.google.android.material.divider.MaterialDivider;

import social.cyberflow.zapry.R;

public final class ActivityAllSearchResultBinding implements ViewBinding {

    @NonNull
    public final EditText edtSearchTop;

    @NonNull
    public final ImageView ivClearTop;

    @NonNull
    public final ImageView ivSearchTop;

    @NonNull
    public final MaterialDivider mdDivider;

    @NonNull
    public final RecyclerView rvSearchTribeResult;

    @NonNull
    public final RecyclerView rvSearchUserResult;

    /**
     * Root of the inflated layout and the value getRoot returns; every other field is a descendant
     * found under it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ImmersiveStatusBarSpaceView vImm;

    /**
     * Assigns the views without checking them; bind is the path that makes sure none is null.
     */
    public ActivityAllSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtSearchTop, @NonNull ImageView ivClearTop,
            @NonNull ImageView ivSearchTop, @NonNull MaterialDivider mdDivider,
            @NonNull RecyclerView rvSearchTribeResult, @NonNull RecyclerView rvSearchUserResult,
            @NonNull TextView tvCancel, @NonNull TextView tvSearch,
            @NonNull ImmersiveStatusBarSpaceView vImm) {
        this.rootView = rootView;
        this.edtSearchTop = edtSearchTop;
        this.ivClearTop = ivClearTop;
        this.ivSearchTop = ivSearchTop;
        this.mdDivider = mdDivider;
        this.rvSearchTribeResult = rvSearchTribeResult;
        this.rvSearchUserResult = rvSearchUserResult;
        this.tvCancel = tvCancel;
        this.tvSearch = tvSearch;
        this.vImm = vImm;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToParent false, so the returned root is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // which bind needs. The parent, if present, still provides layout params. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_all_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllSearchResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            // The lookups follow field declaration order, and that order decides which id is
            // reported when several are missing.
            id = R.id.edt_search_top;
            // The assignment casts the found view to EditText; if a view of an unrelated class
            // carries this id, it fails with ClassCastException rather than being reported as
            // missing.
            EditText edtSearchTop = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchTop == null) {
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

            id = R.id.md_divider;
            MaterialDivider mdDivider = ViewBindings.findChildViewById(rootView, id);
            if (mdDivider == null) {
                break missingId;
            }

            id = R.id.rv_search_tribe_result;
            // The two RecyclerViews have separate ids, so the layout must define both even if one
            // list stays empty.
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

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.v_imm;
            // Last lookup; reaching it means the eight earlier views were all found.
            ImmersiveStatusBarSpaceView vImm = ViewBindings.findChildViewById(rootView, id);
            if (vImm == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
            // element is of any other type.
            return new ActivityAllSearchResultBinding((ConstraintLayout) rootView, edtSearchTop,
                    ivClearTop, ivSearchTop, mdDivider, rvSearchTribeResult, rvSearchUserResult,
                    tvCancel, tvSearch, vImm);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into the full resource name for the message. If the id is not known to these
        // resources, getResourceName itself throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
