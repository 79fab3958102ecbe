/*
 * Holds typed references to the views of the activity_price_detail layout, so callers read fields
 * instead of repeating ID lookups. inflate builds the view tree, optionally attaches it to a
 * parent, and hands it to bind. bind resolves each required child by ID in a fixed order and
 * passes all of them to the constructor, which only stores them. The first ID that cannot be found
 * stops binding with a NullPointerException naming that ID, so a binding that is returned has
 * every field set. The layout_item child is wrapped in its own nested binding rather than stored
 * as a plain view.
 */
package com.briberex.mimolite.quotations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briberex.mimolite.common.widget.CircleImageView;
import com.briberex.mimolite.common.widget.ImmersiveStatusBarSpaceView;
import com.briberex.mimolite.widget.CustomNestedScrollView;
import com.briberex.mimolite.widget.charts.LineChart;

import org.libpag.PAGView;

import social.cyberflow.zapry.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. An instance never
 * changes after construction, because every field is final and is set only in the constructor.
 */
public final class ActivityPriceDetailBinding implements ViewBinding {

    @NonNull
    public final LineChart chart;

    /**
     * Guideline views only position other views inside a ConstraintLayout and are not drawn. They
     * are still bound and still required, so removing one from the XML makes bind throw.
     */
    @NonNull
    public final Guideline guideProfile;

    @NonNull
    public final Guideline guideQuotation;

    /**
     * iv_back and iv_favorite share the type AppCompatImageView. Only bind's lookup order and the
     * constructor's parameter order keep them from being swapped, and type checking cannot catch a
     * mix-up.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivFavorite;

    /**
     * A custom image view type; if the XML element with ID iv_logo is some other class, the cast
     * in bind fails with ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final CircleImageView ivLogo;

    /**
     * ConstraintLayout with ID layout_chart. It is separate from the root, which is also a
     * ConstraintLayout but is taken from the bound view itself rather than looked up.
     */
    @NonNull
    public final ConstraintLayout layoutChart;

    /**
     * A nested binding, not a view: bind finds the layout_item child and passes it to
     * ItemCurrencyDetailBinding.bind, so views inside that part of the layout are reached through
     * this object.
     */
    @NonNull
    public final ItemCurrencyDetailBinding layoutItem;

    @NonNull
    public final LinearLayoutCompat layoutLink;

    @NonNull
    public final ConstraintLayout layoutProfile;

    @NonNull
    public final ConstraintLayout layoutQuotation;

    @NonNull
    public final FrameLayout layoutSwap;

    /**
     * This is the Space class from androidx.legacy.widget, not the platform one; the cast in bind
     * needs the view with ID link_space to be an instance of this class.
     */
    @NonNull
    public final Space linkSpace;

    /**
     * View from the org.libpag library. This class only stores the reference and does not
     * configure it.
     */
    @NonNull
    public final PAGView pagView;

    /**
     * A custom scroll container. Like every looked-up field, it is searched for among all
     * descendants of the root, so it may sit at any depth below it.
     */
    @NonNull
    public final CustomNestedScrollView scrollView;

    /**
     * The view given to bind, cast to ConstraintLayout. It is the only field not found by ID, and
     * it is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Label and value text views come in pairs such as tv_all_time and tv_all_time_value. bind
     * checks each half separately, so both must exist in the layout.
     */
    @NonNull
    public final AppCompatTextView tvAllTime;

    @NonNull
    public final AppCompatTextView tvAllTimeValue;

    @NonNull
    public final AppCompatTextView tvCirculation;

    @NonNull
    public final AppCompatTextView tvCirculationValue;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDateValue;

    @NonNull
    public final AppCompatTextView tvDay;

    @NonNull
    public final AppCompatTextView tvItemMax;

    @NonNull
    public final AppCompatTextView tvItemMin;

    @NonNull
    public final AppCompatTextView tvLink;

    @NonNull
    public final AppCompatTextView tvLinkValue;

    @NonNull
    public final AppCompatTextView tvLiquidity;

    @NonNull
    public final AppCompatTextView tvLiquidityValue;

    /**
     * Fields and bind's lookups follow the alphabetical order of the IDs, so tv_day, tv_month,
     * tv_week and tv_year are not adjacent here; that order says nothing about where the views
     * appear on screen.
     */
    @NonNull
    public final AppCompatTextView tvMonth;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvPriceValue;

    @NonNull
    public final AppCompatTextView tvProfileTitle;

    @NonNull
    public final AppCompatTextView tvQuotationTitle;

    @NonNull
    public final AppCompatTextView tvSwap;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTurnover;

    @NonNull
    public final AppCompatTextView tvTurnoverValue;

    @NonNull
    public final AppCompatTextView tvValuation;

    @NonNull
    public final AppCompatTextView tvValuationValue;

    @NonNull
    public final AppCompatTextView tvWeek;

    @NonNull
    public final AppCompatTextView tvYear;

    /**
     * The last view bound. Its check is the innermost condition in bind, so the constructor runs
     * only after every earlier lookup has succeeded.
     */
    @NonNull
    public final ImmersiveStatusBarSpaceView vImmersive;

    public ActivityPriceDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LineChart lineChart, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ItemCurrencyDetailBinding itemCurrencyDetailBinding, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull FrameLayout frameLayout, @NonNull Space space, @NonNull PAGView pAGView, @NonNull CustomNestedScrollView customNestedScrollView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatTextView appCompatTextView10, @NonNull AppCompatTextView appCompatTextView11, @NonNull AppCompatTextView appCompatTextView12, @NonNull AppCompatTextView appCompatTextView13, @NonNull AppCompatTextView appCompatTextView14, @NonNull AppCompatTextView appCompatTextView15, @NonNull AppCompatTextView appCompatTextView16, @NonNull AppCompatTextView appCompatTextView17, @NonNull AppCompatTextView appCompatTextView18, @NonNull AppCompatTextView appCompatTextView19, @NonNull AppCompatTextView appCompatTextView20, @NonNull AppCompatTextView appCompatTextView21, @NonNull AppCompatTextView appCompatTextView22, @NonNull AppCompatTextView appCompatTextView23, @NonNull AppCompatTextView appCompatTextView24, @NonNull AppCompatTextView appCompatTextView25, @NonNull AppCompatTextView appCompatTextView26, @NonNull ImmersiveStatusBarSpaceView immersiveStatusBarSpaceView) {
        this.rootLayout = constraintLayout;
        this.chart = lineChart;
        this.guideProfile = guideline;
        this.guideQuotation = guideline2;
        this.ivBack = appCompatImageView;
        this.ivFavorite = appCompatImageView2;
        this.ivLogo = circleImageView;
        // bind's local ConstraintLayout names are shifted by one, because the root takes the first
        // ConstraintLayout slot. bind's constraintLayout, constraintLayout2 and constraintLayout3
        // therefore arrive here as the second, third and fourth ConstraintLayout parameters and
        // land in layoutChart, layoutProfile and layoutQuotation.
        this.layoutChart = constraintLayout2;
        this.layoutItem = itemCurrencyDetailBinding;
        this.layoutLink = linearLayoutCompat;
        this.layoutProfile = constraintLayout3;
        this.layoutQuotation = constraintLayout4;
        this.layoutSwap = frameLayout;
        this.linkSpace = space;
        this.pagView = pAGView;
        this.scrollView = customNestedScrollView;
        // The 26 AppCompatTextView parameters are assigned purely by position, from tvAllTime
        // through tvYear in the same order that bind looks them up. Adding or removing a text view
        // means changing bind, this signature and these assignments together.
        this.tvAllTime = appCompatTextView;
        this.tvAllTimeValue = appCompatTextView2;
        this.tvCirculation = appCompatTextView3;
        this.tvCirculationValue = appCompatTextView4;
        this.tvDate = appCompatTextView5;
        this.tvDateValue = appCompatTextView6;
        this.tvDay = appCompatTextView7;
        this.tvItemMax = appCompatTextView8;
        this.tvItemMin = appCompatTextView9;
        this.tvLink = appCompatTextView10;
        this.tvLinkValue = appCompatTextView11;
        this.tvLiquidity = appCompatTextView12;
        this.tvLiquidityValue = appCompatTextView13;
        this.tvMonth = appCompatTextView14;
        this.tvPrice = appCompatTextView15;
        this.tvPriceValue = appCompatTextView16;
        this.tvProfileTitle = appCompatTextView17;
        this.tvQuotationTitle = appCompatTextView18;
        this.tvSwap = appCompatTextView19;
        this.tvTitle = appCompatTextView20;
        this.tvTurnover = appCompatTextView21;
        this.tvTurnoverValue = appCompatTextView22;
        this.tvValuation = appCompatTextView23;
        this.tvValuationValue = appCompatTextView24;
        this.tvWeek = appCompatTextView25;
        this.tvYear = appCompatTextView26;
        this.vImmersive = immersiveStatusBarSpaceView;
    }

    /**
     * Resolves the children one at a time and keeps in i the ID currently being looked up. Each
     * successful lookup nests one level deeper, and the constructor call sits at the innermost
     * level, so any null leaves every enclosing if and reaches the throw at the end.
     */
    @NonNull
    public static ActivityPriceDetailBinding bind(@NonNull View view) {
        // i is set before each lookup, not after, so when a lookup returns null, i still holds the
        // ID of the view that was missing.
        int i = R.id.chart;
        // findChildViewById searches the descendants of view and returns null when none has the
        // ID. The cast can then fail only if a view with that ID exists but has a different class.
        LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, R.id.chart);
        if (lineChart != null) {
            i = R.id.guide_profile;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_profile);
            if (guideline != null) {
                i = R.id.guide_quotation;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_quotation);
                if (guideline2 != null) {
                    i = R.id.iv_back;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (appCompatImageView != null) {
                        i = R.id.iv_favorite;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_favorite);
                        if (appCompatImageView2 != null) {
                            i = R.id.iv_logo;
                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
                            if (circleImageView != null) {
                                i = R.id.layout_chart;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_chart);
                                if (constraintLayout != null) {
                                    i = R.id.layout_item;
                                    // Fetched as a plain View because it is not stored itself; its
                                    // nested binding is built from it on the next line.
                                    View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.layout_item);
                                    if (viewFindChildViewById != null) {
                                        // The nested binding is created here, before layout_link
                                        // and the later IDs are checked. If one of those later
                                        // lookups fails, this binding is discarded with everything
                                        // else.
                                        ItemCurrencyDetailBinding itemCurrencyDetailBindingBind = ItemCurrencyDetailBinding.bind(viewFindChildViewById);
                                        i = R.id.layout_link;
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_link);
                                        if (linearLayoutCompat != null) {
                                            i = R.id.layout_profile;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_profile);
                                            if (constraintLayout2 != null) {
                                                i = R.id.layout_quotation;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_quotation);
                                                if (constraintLayout3 != null) {
                                                    i = R.id.layout_swap;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_swap);
                                                    if (frameLayout != null) {
                                                        i = R.id.link_space;
                                                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.link_space);
                                                        if (space != null) {
                                                            i = R.id.pag_view;
                                                            PAGView pAGView = (PAGView) ViewBindings.findChildViewById(view, R.id.pag_view);
                                                            if (pAGView != null) {
                                                                i = R.id.scroll_view;
                                                                CustomNestedScrollView customNestedScrollView = (CustomNestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                if (customNestedScrollView != null) {
                                                                    i = R.id.tv_all_time;
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_all_time);
                                                                    if (appCompatTextView != null) {
                                                                        i = R.id.tv_all_time_value;
                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_all_time_value);
                                                                        if (appCompatTextView2 != null) {
                                                                            i = R.id.tv_circulation;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_circulation);
                                                                            if (appCompatTextView3 != null) {
                                                                                i = R.id.tv_circulation_value;
                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_circulation_value);
                                                                                if (appCompatTextView4 != null) {
                                                                                    i = R.id.tv_date;
                                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                                                                    if (appCompatTextView5 != null) {
                                                                                        i = R.id.tv_date_value;
                                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date_value);
                                                                                        if (appCompatTextView6 != null) {
                                                                                            i = R.id.tv_day;
                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_day);
                                                                                            if (appCompatTextView7 != null) {
                                                                                                i = R.id.tv_item_max;
                                                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_item_max);
                                                                                                if (appCompatTextView8 != null) {
                                                                                                    i = R.id.tv_item_min;
                                                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_item_min);
                                                                                                    if (appCompatTextView9 != null) {
                                                                                                        i = R.id.tv_link;
                                                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_link);
                                                                                                        if (appCompatTextView10 != null) {
                                                                                                            i = R.id.tv_link_value;
                                                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_link_value);
                                                                                                            if (appCompatTextView11 != null) {
                                                                                                                i = R.id.tv_liquidity;
                                                                                                                AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_liquidity);
                                                                                                                if (appCompatTextView12 != null) {
                                                                                                                    i = R.id.tv_liquidity_value;
                                                                                                                    AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_liquidity_value);
                                                                                                                    if (appCompatTextView13 != null) {
                                                                                                                        i = R.id.tv_month;
                                                                                                                        AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_month);
                                                                                                                        if (appCompatTextView14 != null) {
                                                                                                                            // Example: if tv_price is absent, every lookup up to
                                                                                                                            // tv_month has already succeeded, and i now holds
                                                                                                                            // R.id.tv_price. findChildViewById returns null,
                                                                                                                            // this if is skipped, and control falls through to
                                                                                                                            // the throw, whose message names tv_price.
                                                                                                                            i = R.id.tv_price;
                                                                                                                            AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                                                                                                            if (appCompatTextView15 != null) {
                                                                                                                                i = R.id.tv_price_value;
                                                                                                                                AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_price_value);
                                                                                                                                if (appCompatTextView16 != null) {
                                                                                                                                    i = R.id.tv_profile_title;
                                                                                                                                    AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profile_title);
                                                                                                                                    if (appCompatTextView17 != null) {
                                                                                                                                        i = R.id.tv_quotation_title;
                                                                                                                                        AppCompatTextView appCompatTextView18 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_quotation_title);
                                                                                                                                        if (appCompatTextView18 != null) {
                                                                                                                                            i = R.id.tv_swap;
                                                                                                                                            AppCompatTextView appCompatTextView19 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_swap);
                                                                                                                                            if (appCompatTextView19 != null) {
                                                                                                                                                i = R.id.tv_title;
                                                                                                                                                AppCompatTextView appCompatTextView20 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                                                                                if (appCompatTextView20 != null) {
                                                                                                                                                    i = R.id.tv_turnover;
                                                                                                                                                    AppCompatTextView appCompatTextView21 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_turnover);
                                                                                                                                                    if (appCompatTextView21 != null) {
                                                                                                                                                        i = R.id.tv_turnover_value;
                                                                                                                                                        AppCompatTextView appCompatTextView22 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_turnover_value);
                                                                                                                                                        if (appCompatTextView22 != null) {
                                                                                                                                                            i = R.id.tv_valuation;
                                                                                                                                                            AppCompatTextView appCompatTextView23 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_valuation);
                                                                                                                                                            if (appCompatTextView23 != null) {
                                                                                                                                                                i = R.id.tv_valuation_value;
                                                                                                                                                                AppCompatTextView appCompatTextView24 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_valuation_value);
                                                                                                                                                                if (appCompatTextView24 != null) {
                                                                                                                                                                    i = R.id.tv_week;
                                                                                                                                                                    AppCompatTextView appCompatTextView25 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_week);
                                                                                                                                                                    if (appCompatTextView25 != null) {
                                                                                                                                                                        i = R.id.tv_year;
                                                                                                                                                                        AppCompatTextView appCompatTextView26 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_year);
                                                                                                                                                                        if (appCompatTextView26 != null) {
                                                                                                                                                                            i = R.id.v_immersive;
                                                                                                                                                                            // ImmersiveStatusBarSpaceView is a custom type, so
                                                                                                                                                                            // the element with ID v_immersive must be that class
                                                                                                                                                                            // or a subclass for the cast to succeed.
                                                                                                                                                                            ImmersiveStatusBarSpaceView immersiveStatusBarSpaceView = (ImmersiveStatusBarSpaceView) ViewBindings.findChildViewById(view, R.id.v_immersive);
                                                                                                                                                                            if (immersiveStatusBarSpaceView != null) {
                                                                                                                                                                                // The root is cast to ConstraintLayout here, so bind
                                                                                                                                                                                // throws ClassCastException when given a view of
                                                                                                                                                                                // another class, even if every child is present. The
                                                                                                                                                                                // other arguments follow the constructor's parameter
                                                                                                                                                                                // order.
                                                                                                                                                                                return new ActivityPriceDetailBinding((ConstraintLayout) view, lineChart, guideline, guideline2, appCompatImageView, appCompatImageView2, circleImageView, constraintLayout, itemCurrencyDetailBindingBind, linearLayoutCompat, constraintLayout2, constraintLayout3, frameLayout, space, pAGView, customNestedScrollView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, appCompatTextView19, appCompatTextView20, appCompatTextView21, appCompatTextView22, appCompatTextView23, appCompatTextView24, appCompatTextView25, appCompatTextView26, immersiveStatusBarSpaceView);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID in i
        // into its full resource name for the message. i only ever holds one of the R.id values
        // assigned above, starting with R.id.chart.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent, so the returned root is detached. With a null parent,
     * LayoutInflater does not generate layout params from the attributes of the XML root.
     */
    @NonNull
    public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the view passed to bind, which is the freshly inflated layout root when the binding
     * came from inflate.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * viewGroup supplies the layout params for the inflated root, and z decides whether that root
     * is also added to viewGroup.
     */
    @NonNull
    public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true. Inflating with true returns the
        // parent rather than the inflated view, and bind needs the inflated view itself.
        View viewInflate = layoutInflater.inflate(R.layout.activity_price_detail, viewGroup, false);
        if (z) {
            // Attaching manually requires a non-null viewGroup whenever z is true; a null parent
            // with z true ends in a NullPointerException on this call.
            viewGroup.addView(viewInflate);
        }
        // bind runs after any attach, but its lookups only search below the inflated view, so
        // attaching does not change which views it finds.
        return bind(viewInflate);
    }
}
