/*
 * A React Native view group carrying an index that starts at -1.
 */
package unnamed

import android.content.Context
import com.facebook.react.views.view.ReactViewGroup

class IndexedReactViewGroup(context: Context) : ReactViewGroup(context), IndexedView {

    override var index: Int = -1

}
