/*
 * Callback contract for a gallery viewer. It covers show and dismiss, back and paging, selection,
 * animated opening, and click or long click on a view that carries an image url.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.gallery.MojitoView

interface GalleryActionListener {
    fun onDismiss()
    fun onShow(view: MojitoView)
    fun onBack()
    fun onNext()
    fun onPrevious()
    fun onSelect(view: MojitoView)
    fun openAnimated(activity: FragmentActivity?, view: View, flag: Boolean, url: String?)
    fun onLongClick(activity: FragmentActivity?, view: View?, flag: Boolean, url: String?)
    fun onClick(view: View?)
}
