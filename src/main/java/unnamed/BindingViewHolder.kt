package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 用于通过viewBinding获取view实例
 * [bd] 当前binding对象
 */
class BindingViewHolder(val bd: ViewBinding) :
    RecyclerView.ViewHolder(bd.root)
