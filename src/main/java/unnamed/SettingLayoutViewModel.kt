/*
 * Exposes the user setting items as LiveData, which holds no value until one is set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem

class SettingLayoutViewModel : BaseViewModel() {
    val layoutItems: MutableLiveData<List<SettingListItem.UserItem>> = MutableLiveData()
}
