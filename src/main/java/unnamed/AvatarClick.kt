package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectAChatViewModel
import com.chad.library.adapter4.BaseQuickAdapter

/** A tap on an avatar in the chat picker's strip of picks takes that target out of the picks. */
class AvatarClick(private val fragment: Fragment) : BaseQuickAdapter.OnItemChildClickListener<MsgTarget> {
    override fun onItemClick(adapter: BaseQuickAdapter<MsgTarget, *>, view: View, position: Int) {
        val target = adapter.getItem(position) ?: return
        val viewModel = ViewModelProvider(fragment.requireActivity())[SelectAChatViewModel::class.java]
        viewModel.updateSelectedState("avatar click", viewModel.selected.value.filter { it != target })
        viewModel.updateItems(viewModel.items.value)
    }
}
