/*
 * Inflates or wraps item_tribe_homepage_hot_club_type and keeps its ConstraintLayout root and a
 * single TextView. The inflate overloads build the tree and pass it to bind. bind throws a
 * NullPointerException naming tv_hot_club_type when that child is absent.
 */
package com.briberex.mimolite.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import social.cyberflow.zapry.R;

public final class ItemTribeHomepageHotClubTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHotClubType;

    public ItemTribeHomepageHotClubTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHotClubType) {
        this.rootView = rootView;
        this.tvHotClubType = tvHotClubType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTribeHomepageHotClubTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so parent only sets the layout parameters. When
     * attachToParent is true, the root is added with parent.addView, which needs a non-null
     * parent.
     */
    @NonNull
    public static ItemTribeHomepageHotClubTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tribe_homepage_hot_club_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTribeHomepageHotClubTypeBinding bind(@NonNull View rootView) {
        // Reports the id of the first required child view that is missing.
        int id;
        // There is a single lookup here, so any failure is reported as tv_hot_club_type. A root
        // that is not a ConstraintLayout is caught only later, by the cast in the return, as a
        // ClassCastException.
        missingId: {
            id = R.id.tv_hot_club_type;
            TextView tvHotClubType = ViewBindings.findChildViewById(rootView, id);
            if (tvHotClubType == null) {
                break missingId;
            }

            return new ItemTribeHomepageHotClubTypeBinding((ConstraintLayout) rootView, tvHotClubType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
