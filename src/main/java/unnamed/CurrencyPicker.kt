/*
 * Adapter that lists currencies through one delegate and passes each pick to onSelect.
 */
package unnamed

import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

class CurrencyPicker(onSelect: (Currency) -> Unit) : DelegateAdapter() {

    init {
        register(CurrencyPickDelegate(onSelect))
    }

}
