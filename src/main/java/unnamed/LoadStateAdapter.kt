package unnamed

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows at most one item, at position 0, for the current load state.
 */
public abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(),
    Holder {

    private var loadState: LoadState = LoadState.Idle.DEFAULT

    private val loadStateListeners = ArrayList<LoadStateListener>(0)

    /**
     * @return A new view holder for the given loadState.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param loadState The loadState the new View represents.
     */
    abstract fun createStateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): ViewHolders.StateViewHolder

    /**
     * Updates the content of the holder to reflect loadState.
     *
     * @param holder The ViewHolder which should be updated.
     * @param loadState The loadState of the item.
     */
    abstract fun bindStateViewHolder(holder: VH, loadState: LoadState)

    /**
     * Allows for ViewTypes to be defined based on loadState.
     * @param loadState The component's current loadState.
     * @return The view type integer associated with the LoadState.
     */
    abstract fun getStateViewType(loadState: LoadState): Int

    /**
     * Allows for states to be hidden or shown based on the current loadState.
     * @param loadState The component LoadState.
     * @return `true` if the loadState should be displayed.
     */
    abstract fun isDisplayable(loadState: LoadState): Boolean
    /**
     * Sets loadState of the adapter. Changing the loadState will trigger the presentation of a new UI
     * component, or the removal of an existing one. If this added or removed an item, it will
     * notify the adapter of this change.
     *
     * @param loadState [LoadState] that will be represented by the adapter's single item.
     */
    public fun setLoadState(loadState: LoadState) {
        val oldLoadState = this.loadState
        // An equal state is ignored: no notification and no listener calls.
        if (oldLoadState == loadState) {
            return
        }

        // Displayability before and after picks remove, insert or change for the single row. If
        // neither is displayable, nothing is notified.
        val oldItem = this.isDisplayable(oldLoadState)
        val newItem = this.isDisplayable(loadState)
        if (oldItem && !newItem) {
            notifyItemRemoved(0)
        } else if (newItem && !oldItem) {
            notifyItemInserted(0)
        } else if (oldItem && newItem) {
            notifyItemChanged(0)
        }
        // Stored before listeners run, so listeners see the new state.
        this.loadState = loadState

        loadStateListeners.forEach {  item->
            item.onLoadStateChanged()
        }
    }

    final override fun getItemCount(): Int {
        // Must agree with setLoadState's notifications: 1 exactly when the current state is
        // displayable.
        return if (isDisplayable(loadState)) 1 else 0
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // viewType is ignored. The holder is built from the current state and cast unchecked to
        // VH.
        return createStateViewHolder(parent, loadState) as VH
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindStateViewHolder(holder, loadState)
    }

    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Payloads are not handled; the base call falls back to the two-argument bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    final override fun getItemViewType(position: Int): Int {
        return getStateViewType(loadState)
    }

    @CallSuper
    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Holds the RecyclerView only while attached; detach clears it.
        attachedRecyclerView = recyclerView
    }

    @CallSuper
    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = null
    }

    /**
     * Attached [androidx.recyclerview.widget.RecyclerView] if available.
     */
    private var attachedRecyclerView: RecyclerView? = null

    interface LoadStateListener {
        fun onLoadStateChanged()
    }
}
