/*
 * Forwards label taps and delete taps from a labels view to the owning adapter's listener, passing
 * on only the label text.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import com.briberex.mimolite.community.widget.LabelsView

class LabelDeleteListener : LabelsView.OnLabelClickListener {

  private val owner: PrepareHeaderAdapter

  constructor(owner: PrepareHeaderAdapter) {
    this.owner = owner
  }

  override fun onLabelClick(label: LinearLayout, data: String, i: Int) {
    // Nothing happens when the owner has no listener set. The same holds for delete taps.
    this.owner.listener?.onLabelClicked(data)
  }

  override fun onDeleteClick(deleteImageView: ImageView, data: String, i: Int) {
    this.owner.listener?.onHistoryClicked(data)
  }
}
