/*
 * Supplies a two-page wallet pager, with recharge at position 0 and withdraw at position 1.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeFragment
import com.briberex.mimolite.redenvelope.ui.withdraw.WithdrawFragment

class WalletPagerAdapter constructor(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override public fun getItemCount(): Int {
      return 2
    }

    override public fun createFragment(position: Int): Fragment {
      val itemFragment: Fragment
      // Any position other than 0 gives the withdraw page. A new fragment is built on every call,
      // and the adapter keeps no instance itself.
      if (position == 0) {
        itemFragment = RechargeFragment()
      } else {
        itemFragment = WithdrawFragment()
      }
      return itemFragment
    }
}
