/*
 * A RecyclerView adapter that picks each row's binder by the exact runtime class of the item.
 * register reads a binder's second generic type argument and maps that class's canonical name to a
 * new view-type id and to the binder. getItemViewType, onCreateViewHolder and onBindViewHolder
 * then look up through these maps. setData swaps in a copy of the new list and lets DiffUtil send
 * minimal change notifications. The constructor registers DefaultItemBinder first, so it always
 * gets type id 0.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import social.cyberflow.zapry.R
import java.lang.reflect.ParameterizedType

open class DelegateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val holdersByName = HashMap<String, ViewBinder<out ViewBinding, out ChatListItem>>()

    val holdersByType = SparseArray<ViewBinder<out ViewBinding, out ChatListItem>>()

    val typeIdsByName = HashMap<String, Int>()

    var items = mutableListOf<ChatListItem>()

    fun register(binder: ViewBinder<out ViewBinding, out ChatListItem>) {
        // This works only when the binder's own class directly extends a parameterized type, e.g.
        // class X : ViewBinder<B, Item>(). A subclass that passes no type arguments makes
        // genericSuperclass a plain Class, and the call throws.
        when (val type = binder.javaClass.genericSuperclass) {
            is ParameterizedType -> {
                when (val entityType = type.actualTypeArguments[1]) {
                    is Class<*> -> {
                        val entityClassQualifiedName = entityType.canonicalName ?: ""
                        // Ids are counts: the default binder gets 0, the next binder 1, and so on.
                        // A throw below leaves all three maps unchanged.
                        val typeId = holdersByName.size

                        if (holdersByName.containsValue(binder)) {
                            throw IllegalArgumentException("不能重复注册")
                        }

                        if (holdersByName.containsKey(entityType.canonicalName ?: "")) {
                            throw IllegalArgumentException("存在同名YXRecyclerViewEntity")
                        }

                        holdersByType.put(typeId, binder)
                        typeIdsByName.put(entityClassQualifiedName, typeId)
                        holdersByName.put(entityType.canonicalName ?: "", binder)
                    }

                    else -> {
                        throw IllegalStateException("get response clazz exception")
                    }
                }

            }

            else -> {
                throw IllegalStateException("get response clazz exception")
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Lookup is by exact canonical name, so an item whose class was never registered throws
        // here. So does a subclass of a registered class.
        return typeIdsByName[item::class.java.canonicalName ?: ""] ?: throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binder = holdersByType[viewType] ?: throw IllegalArgumentException()
        return BindingViewHolder(binder.createBinding(layoutInflater, parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        holder as BindingViewHolder
        val item = items[position]
        val itemBinder =
            holdersByName[item::class.java.canonicalName ?: ""] as ViewBinder<ViewBinding, ChatListItem>?
                ?: throw IllegalArgumentException()
        val holderItemView = holder.bd.root
        // Stores the holder on its root view under R.id.tagViewHolder, and does so again on every
        // bind.
        holderItemView.setTag(R.id.tagViewHolder, holder)
        @Suppress("UNCHECKED_CAST") itemBinder.bind(holder.bd, item)
    }

    fun setData(data: List<ChatListItem>) {
        val oldList = items
        // items is replaced before the diff is dispatched, so getItemCount already returns the new
        // size when the notifications arrive.
        items = data.toMutableList()
        Logger2.log("YXMultiTypeAdapter", "set ui data $items")
        val diffCallBack = ItemDiffCallback(oldList, data)
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        diffResult.dispatchUpdatesTo(this)
    }

    init {
        register(DefaultItemBinder())
    }
}
