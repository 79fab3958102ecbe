/*
 * Supplies the custom view and title for each tab when a TabLayoutMediator links the message
 * fragment's pager to its tab layout. Each tab gets a freshly inflated item layout. Position 0 is
 * titled with the message list string and position 1 with the contacts string. Any other position
 * throws, so the attached pager can have at most two pages.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briberex.mimolite.lib.resource.light.databinding.ItemMessageTabLayoutBinding;
import com.briberex.mimolite.message.ui.chat.MessageFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import social.cyberflow.zapry.R;

public final class MessageTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final TabLayout tabLayout;
    public final MessageFragment fragment;
    public final LayoutInflater inflater;

    public MessageTabConfigurator(LayoutInflater inflater, TabLayout tabLayout, MessageFragment fragment) {
        this.inflater = inflater;
        this.tabLayout = tabLayout;
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LayoutInflater inflater = this.inflater;
        // The captured inflater, tab layout and fragment are null-checked before the tab argument.
        Intrinsics.checkNotNullParameter(inflater, "$inflater");
        TabLayout tabLayout = this.tabLayout;
        Intrinsics.checkNotNullParameter(tabLayout, "$tabLayout");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // attachToRoot is false because setCustomView hands the view to the tab; tabLayout only
        // supplies its layout parameters.
        ItemMessageTabLayoutBinding inflate = ItemMessageTabLayoutBinding.inflate(this.inflater, this.tabLayout, false);
        tab.setCustomView(inflate.getRoot());
        TextView initialize = inflate.tabTitleTv;
        String string;
        if (position == 0) {
            string = this.fragment.getString(R.string.message_list_message);
        } else {
            if (position != 1) {
                // A third or later tab has no title defined and fails here.
                throw new RuntimeException();
            }
            MessageFragment messageFragment = this.fragment;
            string = messageFragment.getString(R.string.message_list_contact);
        }
        initialize.setText(string);
    }
}
