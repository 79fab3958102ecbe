package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.app.mvi.LifecycleOwnerMviHolder

/**
 * Base of the app's fragments: connects the view models of [onInitMVIViewModel] once the view
 * exists, the same way [BaseYXActivity] does for activities.
 */
open class BaseFragment :
    Fragment(),
    MviHolder by LifecycleOwnerMviHolder(),
    UiEventListener by UiStateDelegate() {

    val logTag: String
        get() = this::class.java.simpleName

    open fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.i(logTag, "onViewCreated")
        shownOnce = false
        initMVIViewModel(viewLifecycleOwner) { strategies -> onInitMVIViewModel(strategies) }
    }

    /** Whether the current view has been resumed (shown) yet. */
    private var shownOnce = false

    override fun onResume() {
        super.onResume()
        if (!shownOnce) {
            shownOnce = true
            autoRefresh()
        }
    }

    /**
     * Loads the page's content the first time its view is shown (a page of a pager only when the
     * user turns to it); pages that load lazily override it.
     */
    open fun autoRefresh() {}
}
