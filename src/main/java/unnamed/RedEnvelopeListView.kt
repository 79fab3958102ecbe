/*
 * Delegate adapter that registers MyPocketMoneyTokenDelegate at construction as its only delegate.
 */
package unnamed

import com.briberex.mimolite.redenvelope.adapter.MyPocketMoneyTokenDelegate

class RedEnvelopeListView : DelegateAdapter() {

    init {

        register(MyPocketMoneyTokenDelegate())

    }
}
