package unnamed

import androidx.lifecycle.LifecycleOwner
import com.briberex.mimolite.common.app.BaseViewModel

/** Connects a screen to its view models: events, states and loading. */
interface MviHolder {
    fun initMVIViewModel(host: LifecycleOwner, callback: (ProviderRegistry) -> List<BaseViewModel>)

    /** Runs [run] once the screen's window is laid out; without a window to wait for, at once. */
    fun runOnWindowActive(run: () -> Unit) = run()
}
