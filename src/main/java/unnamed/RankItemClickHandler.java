/*
 * Click and layout callback that serves two owners: as an item-click listener it opens the price
 * detail screen for the clicked coin of a RankFragment, and as a layout configurator it copies
 * width and style colour from a ConfigController.State into a builder. Each callback casts owner
 * to its own type, so calling the other one throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.briberex.mimolite.quotations.PriceDetailActivity;
import com.briberex.mimolite.quotations.RankFragment;
import com.briberex.mimolite.quotations.model.Coin;
import com.briberex.mimolite.quotations.model.CoinInfo;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RankItemClickHandler implements BaseQuickAdapter.OnItemClickListener<Coin>, Configurator.Action {
    public final Object owner;

    public RankItemClickHandler(final Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(BaseQuickAdapter<Coin, ?> adapter, View view, int i) {
        final RankFragment rankFragment;
        final Coin data;
        final boolean isAvailable;
        final ActivityResultLauncher<Intent> activityResultLauncher;

        rankFragment = (RankFragment)this.owner;
        Intrinsics.checkNotNullParameter(rankFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

        data = rankFragment.getContentAdapter().getItems().get(i);
        final Iterator iterator = rankFragment.getViewModel().getCurrentCoins().iterator();
        Object object;
        String string;
        CoinInfo coinInfo2;
        // Look for a coin in the view model with the same info id as the clicked one
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            CoinInfo coinInfo = ((Coin)object).getInfo();
            string = coinInfo != null ? coinInfo.getId() : null;
            coinInfo2 = data.getInfo();
        } while (!Intrinsics.areEqual(string, coinInfo2 != null ? coinInfo2.getId() : null));
        // True only if the loop broke on a match; a clicked coin with null info matches any
        // current coin whose info or id is null, since areEqual treats two nulls as equal.
        isAvailable = object != null;
        final Context context = rankFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // The launcher property is late-initialised; if still unset, the Kotlin helper throws
        // before launch is reached.
        activityResultLauncher = rankFragment.launcher;
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
            throw null;
        }

        PriceDetailActivity.Launcher.INSTANCE.launch(context, activityResultLauncher, data, isAvailable);
    }

    @Override
    public final void configure(LayoutConfig.LayoutParamsBuilder layoutParamsBuilder) {
        final ConfigInfo configInfo;

        configInfo = ((ConfigController.State)this.owner).config;

        // The configured width and the style's colour are passed as the two size arguments.
        layoutParamsBuilder.setSize(configInfo.width, configInfo.style.color);
    }
}
