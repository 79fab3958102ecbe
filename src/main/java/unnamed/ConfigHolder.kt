package unnamed

import android.content.Context

/** The app-wide UI configuration, set at start-up by ConfigInitializer. */
object ConfigHolder {
    var config: AppConfig? = null

    /** The loading indicator the MVI holders show while a view model is loading. */
    val loadingView: AppConfig.LoadingView?
        get() = config?.loadingView
}

/** What the app configures for its base classes. */
interface AppConfig {
    val loadingView: LoadingView

    interface LoadingView {
        fun show(context: Context)

        fun hide()
    }
}
