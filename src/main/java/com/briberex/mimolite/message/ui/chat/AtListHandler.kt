/*
 * Inserts @ spans for a batch of picked members. On CoroutineConfig.DefaultScope it registers each
 * uid with atOthersHelper and looks up that member's display name in this group, turning a null
 * name into an empty string. Back in the fragment's lifecycle scope it inserts the names in list
 * order and resets the panel 120 ms later.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.core.content.ContextCompat
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.chat.widget.SelectedMemberModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R
import unnamed.CoroutineConfig

internal class AtListHandler(private val fragment: BottomInputFragment, private val groupId: String) :
    Function1<List<SelectedMemberModel>, Unit> {
    override fun invoke(list: List<SelectedMemberModel>) {
        fragment.lifecycleScope.launch {
            val atUserNames = withContext(CoroutineConfig.DefaultScope) {
                val names = ArrayList<String>(list.size)
                for (item in list) {
                    fragment.viewModel.atOthersHelper.addAtUser(item.uid)
                    val name = userManager.getDisplayName(item.uid, groupId, null as String?).orEmpty()
                    names.add(name)
                }
                names
            }
            // atUserNames matches the list index for index. Only the first span gets false as its
            // last argument, and every later one gets true. An empty list inserts nothing but
            // still resets the panel.
            list.forEachIndexed { index, selectedMember ->
                fragment.binding!!.editText.insertAtSpan(
                    ContextCompat.getColor(fragment.requireContext(), R.color.blue_1st),
                    atUserNames[index],
                    index != 0)
            }
            delay(120L)
            fragment.refreshPanel()
        }
    }
}
