/*
 * Shows the rooms of one tribe in a RecyclerView and passes each room selection up to the parent
 * fragment. The tribe id comes from the "tribe_id" argument. onViewCreated connects the adapter to
 * this fragment, then loads the rooms from SelectTribeRoomViewModel in a coroutine and submits
 * them. updateTribeRoom repeats that load for another id. onDestroyView clears the binding, the
 * adapter link and the parent listener.
 */
package com.briberex.mimolite.message.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.message.databinding.FragmentTribeRoomListBinding
import com.briberex.mimolite.message.entity.TribeRoom
import com.briberex.mimolite.message.ui.contact.viewmodel.SelectTribeRoomViewModel
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.Logger2

class TribeRoomListFragment: BaseFragment(), TribeRoomAdapter.Listener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: FragmentTribeRoomListBinding? = null
    private val viewModel: SelectTribeRoomViewModel by viewModels()
    private val adapter by lazy { TribeRoomAdapter() }
    /**
     * Set in onViewCreated from the parent fragment. It stays null when the parent does not
     * implement the listener, and then selections go nowhere.
     */
    var parentListener: TribeRoomAdapter.Listener? = null

    override fun onSelected(position: Int, itemList: ArrayList<TribeRoom>) {
        parentListener?.onSelected(position, itemList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTribeRoomListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentListener = null
        binding?.rvTribeRooms?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListener = parentFragment as? TribeRoomAdapter.Listener
        // Without a tribe_id argument the method stops here, so the RecyclerView gets no layout
        // manager or adapter.
        val tribeId = arguments?.getString("tribe_id") ?: return
        adapter.listener = this@TribeRoomListFragment
        binding!!.rvTribeRooms.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvTribeRooms.adapter = adapter
        lifecycleScope.launch {
            val newdata = viewModel.getTribeRoomList(tribeId)
            adapter.submitList(newdata)
            Logger2.a("TribeRoomListFragment", "部落：$tribeId 房间数=${newdata.size}")
        }
    }

    /**
     * Submits to the same adapter, so the new tribe's rooms replace the list shown now.
     */
    fun updateTribeRoom(tribeId: String) {
        lifecycleScope.launch {
            val newdata = viewModel.getTribeRoomList(tribeId)
            adapter.submitList(newdata)
        }
    }

}
