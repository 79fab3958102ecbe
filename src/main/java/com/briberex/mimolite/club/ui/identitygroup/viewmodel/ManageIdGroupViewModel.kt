/*
 * Loads a tribe's roles, wraps each in a RoleItem and publishes them through roleListData, while
 * listChangedData flags whether they differ from an earlier non-empty list. loadColorList2 is
 * called before the fetch, and a failed fetch is logged and leaves both values untouched.
 */
package com.briberex.mimolite.club.ui.identitygroup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.launch
import unnamed.Logger2
import unnamed.RoleItem

class ManageIdGroupViewModel: BaseViewModel() {

    private val repository = TribeManagerRepository.getInstance()

    private val roleList = MutableLiveData<List<RoleItem>>()
    val roleListData: LiveData<List<RoleItem>> = roleList

    private val listChanged = MutableLiveData<Boolean>()
    val listChangedData: LiveData<Boolean> = listChanged

    fun getRoleList(id: String) {
        viewModelScope.launch {
            repository.loadColorList2()
            val result = runLoading { requestCatching { repository.tribeApi.getRoles(id) } }

            if (result !is ApiResult.Success) {
                Logger2.log(TAG, "fetch role failed")
                return@launch
            }

            val roleItems = result.data.map { RoleItem(it) }

            // Only counts as changed when a previous, non-empty list differs from the new one
            val changed = roleList.value.let {
                // List equality compares elements in order: old [A, B] with new [A, B] gives
                // false, old [A] with new [A, B] gives true, and a null or empty old list gives
                // false.
                it.isNullOrEmpty().not() && roleItems != it
            }
            // The flag is set before roleList is replaced.
            listChanged.value = changed
            Logger2.log(TAG, "list changed=${changed}")

            roleList.value = roleItems
        }
    }

    companion object {
        private const val TAG = "ManageIdGroupViewModel"
    }
}
