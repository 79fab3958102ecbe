/*
 * Base for chat message cells, where a subclass inflates its own ViewBinding into a shared
 * ConstraintLayout through bindLayout and then fills it in bind. bindPartial logs each partial
 * refresh, and the size range and image view hooks default to null.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.ImageRightVH

/**
 * View holder for message cell
 */
abstract class BaseChatViewHolder<T: ViewBinding>() {
    lateinit var binding: T

    /**
     * True only when the concrete holder is an ImageRightVH.
     */
    open fun isImageRight(): Boolean = this is ImageRightVH

    @CallSuper
    open fun bindPartial(data: ChatMessage, payloads: List<Any>){
        Logger2.log(javaClass.simpleName, "partial refresh")
    }
    open fun getSizeRange(): Pair<Int, Int>? = null
    open fun getImageView(): ImageView? = null
    abstract fun inflateBinding(rootContainer: ConstraintLayout): ViewBinding
    open fun bindLayout(rootContainer:ConstraintLayout){
        // Casts the result to T; binding, and so context, must not be read before this runs
        // because binding is lateinit.
        this.binding = this.inflateBinding(rootContainer) as T
    }
    abstract fun bind(item: ChatMessage)
    val context: Context get() = this.binding.root.context
}
