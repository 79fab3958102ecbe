/*
 * Hosts a drag-sortable list of a club's groups and rooms, either the groups alone or the rooms
 * under their groups, chosen by the argument set in newInstance. A zone list reaches the fragment
 * through bindZoneList, or through the fragment arguments when the view doesn't exist yet, and is
 * flattened into mixList for TribeChannelAdapter. Drag starts come back through onStartDrag. The
 * moves collected in sortRecordList are sent by onSaveClick to the hosting TribeZoneEditActivity's
 * view model. The other list callbacks are forwarded to listener, which must be set before any of
 * them fire.
 */
package com.briberex.mimolite.club.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.FragmentRvLoadingBinding
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.club.ui.roomsetting.TribeZoneEditActivity
import kotlin.jvm.internal.Ref
import social.cyberflow.zapry.R
import unnamed.BaseFragment
import unnamed.ChannelDragCallback
import unnamed.ChannelDragListener
import unnamed.MoveAllowingTouchCallback
import unnamed.TribeChannelAdapter
import unnamed.CollectionUtils2
import unnamed.DividerItemDecoration

class ChannelDragFragment : BaseFragment(), ChannelDragListener {

    companion object {

        const val DRAG_DISTANCE = 15

        /** [onlyZone]: the list of groups alone; else the rooms under their groups. */
        fun newInstance(onlyZone: Boolean) = ChannelDragFragment().apply {
            arguments = Bundle().apply { putBoolean("OnlyZone", onlyZone) }
        }
    }

    var binding: FragmentRvLoadingBinding? = null

    val channelLabelMap = hashMapOf<String, String>()
    private var adapter: TribeChannelAdapter? = null

    val sortRecordList: MutableList<String> by lazy { mutableListOf() }

    /**
     * Long-press dragging is off, so a drag starts only when the adapter calls onStartDrag.
     */
    private val dragConfig = MoveAllowingTouchCallback().apply {
        dragDistance = DRAG_DISTANCE
        longPressDragEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRvLoadingBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    /**
     * With adapter and binding cleared, a later bindZoneList stashes the list in the arguments,
     * and the next view builds a new adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Read before the list is bound, so buildMixList and the adapter see the right mode.
            onlyZone = getBoolean("OnlyZone")
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableArrayList("ZoneList", TribeZoneItem::class.java)
            else
                getParcelableArrayList<TribeZoneItem>("ZoneList")
                    )?.let { bindZoneList(it) }
        }
    }

    private var onlyZone = false
    lateinit var mixList: ArrayList<Any>
    var firstZoneItem: TribeZoneItem? = null

    // Channels of ordinary zones come first; record zones follow, each as a header with its channels.
    // In zone-only mode the list holds just the record zones.
    private fun ArrayList<TribeZoneItem>.buildMixList() {
        // Example: ordinary zone A with rooms a1 and a2, plus record zone R with room r1, gives
        // [a1, a2, R, r1]. In zone-only mode the same input gives [R].
        if (!onlyZone) {
            // Null when every zone is a record zone.
            firstZoneItem = firstOrNull { !it.isRecord }
            arrayListOf<Any>().apply {
                this@buildMixList.forEach { if (!it.isRecord) addAll(it.channels) }
                this@buildMixList.forEach { if (it.isRecord) add(it).also { _ -> addAll(it.channels) } }
            }.let { mixList = it }
        } else {
            mixList = arrayListOf()
            this@buildMixList.forEach { if (it.isRecord) mixList.add(it) }
        }
    }

    /**
     * Joins the recorded entries without quotes or spaces, e.g. ["a","b"] gives "[a,b]" and ["a"]
     * gives "[a]". Returns null when nothing was recorded, and the flag says which kind of list
     * the record is for.
     */
    fun buildSortRecordPair(): Pair<Boolean, String>? {
        return if (sortRecordList.isNotEmpty()) {
            onlyZone to StringBuilder().apply {
                append("[")
                sortRecordList.forEachIndexed { index, s ->
                    append(s)
                    if (index != sortRecordList.size - 1) append(",")
                }
                append("]")
            }.toString()
        } else null
    }

    fun bindZoneList(list: ArrayList<TribeZoneItem>) {
        if (binding == null) {
            // The pager makes this page's view on its first layout, which a cached club can beat:
            // onViewCreated binds the list from the arguments then.
            arguments?.putParcelableArrayList("ZoneList", list)
            return
        }
        // Every bind empties channelLabelMap, so labels stored before this call are no longer
        // found by onRenameChannelClick.
        binding!!.pbLoading.visibility = View.GONE
        channelLabelMap.clear()
        // The RecyclerView, divider and drag helper are set up only once per view. Later binds
        // only rebuild mixList and refresh the adapter.
        if (adapter == null) {
            list.buildMixList()

            binding!!.recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(
                    DividerItemDecoration(this@ChannelDragFragment.requireContext(), 1, 0, 1)
                        .apply {
                            DividerItemDecoration.setDividerStyle(this, this@ChannelDragFragment.resources.getColor(R.color.transparent), CollectionUtils2.dp(8), 0f)
                        }
                )

                this@ChannelDragFragment.adapter = TribeChannelAdapter(onlyZone, this@ChannelDragFragment).also { channelAdapter ->
                    adapter = channelAdapter
                    channelAdapter.updateList(mixList)

                    // Both holders start empty and go only to ChannelDragCallback. This fragment
                    // never reads them.
                    val channelItemRef = Ref.ObjectRef<TribeChannelItem?>()
                    val zoneItemRef = Ref.ObjectRef<TribeZoneItem?>()

                    dragConfig.apply {
                        attachTo(this@run)
                        adapter = channelAdapter
                        callback = ChannelDragCallback(
                            this@ChannelDragFragment,
                            onlyZone,
                            zoneItemRef,
                            channelItemRef
                        )
                    }
                }
            }
        } else {
            // A fresh list discards unsaved moves, so a later save can't send positions from the
            // older list.
            sortRecordList.clear()

            list.buildMixList()
            adapter!!.updateList(mixList)
        }
    }

    /** Sends the moves recorded since the last save (this list's kind: groups or rooms); nothing when none. */
    fun onSaveClick() {
        // Returns early without touching the activity when there is nothing to save. The cast
        // assumes this fragment is hosted by TribeZoneEditActivity.
        val (zones, record) = buildSortRecordPair() ?: return
        val page = requireActivity() as TribeZoneEditActivity
        if (zones) page.viewModel.sortZoneList(page.tribeId, record) else page.viewModel.sortChannelList(page.tribeId, record)
        sortRecordList.clear()
    }

    fun scrollToTop() {
        binding!!.recyclerView.smoothScrollToPosition(0)
    }

    /** Scrolls to the first group row. */
    fun scrollToTopByZone() {
        // When mixList isn't built yet, or has no group row, the index is -1 and is clamped to
        // position 0.
        val first = if (::mixList.isInitialized) mixList.indexOfFirst { it is TribeZoneItem } else -1
        binding!!.recyclerView.smoothScrollToPosition(maxOf(first, 0))
    }

    override fun onZoneDeleteClick(item: TribeZoneItem) = listener.onZoneDeleteClick(item)
    override fun showSaveMode() = listener.showSaveMode()
    override fun onChannelDeleteClick(item: TribeChannelItem) = listener.onChannelDeleteClick(item)

    lateinit var listener: ChannelDragListener
    override fun onStartDrag(holder: RecyclerView.ViewHolder) {
        // The only way a drag begins, since long-press dragging is disabled.
        dragConfig.touchHelper.startDrag(holder)
    }

    override fun onRenameZoneClick(item: TribeZoneItem) = listener.onRenameZoneClick(item)

    /**
     * The name argument is ignored. The label stored under the item's id is passed on instead, and
     * it is null if none was stored after the last bind.
     */
    override fun onRenameChannelClick(item: TribeChannelItem, name: String?) =
        listener.onRenameChannelClick(item, channelLabelMap[item.id])
}
