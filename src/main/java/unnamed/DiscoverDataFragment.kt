/*
 * Fragment hosting a WebView that loads the discover portal. onCreateView drops any earlier
 * WebView, inflates the binding, enables JavaScript and DOM storage, installs a JS bridge, chrome,
 * client and back-key handlers, and records the language. Pause and resume are forwarded to the
 * WebView, and resume reloads the page when the language preference changed or forceReload is set.
 * onDestroy destroys the WebView and clears binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.community.databinding.FragmentDiscoverDataBinding

class DiscoverDataFragment : BaseFragment() {
    companion object {
        /**
         * Companion state shared by all instances: the language value in effect at the last page
         * load.
         */
        var lastLanguage: Int = 0
    }

    var binding: FragmentDiscoverDataBinding? = null

    var forceReload = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Destroys a WebView left from an earlier onCreateView before the binding is replaced.
        binding?.webView?.destroy()
        binding = FragmentDiscoverDataBinding.inflate(inflater, container, false)

        binding!!.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }

        binding!!.webView.addJavascriptInterface(LocalLanguageJsBridge(requireContext()), "android")

        binding!!.webView.webChromeClient = DiscoverWebChromeClient(this)
        binding!!.webView.webViewClient = DiscoverWebViewClient(this)

        lastLanguage = AppPreferences.instance.getInt("language", 0)

        binding!!.webView.loadUrl("https://www.discover-portal.example/")

        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()

        binding!!.webView.setOnKeyListener(BackKeyListener(this))

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.webView.destroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.webView.onResume()
        val current = AppPreferences.instance.getInt("language", 0)
        // Example: with lastLanguage 0 and the stored language now 1, the page reloads and
        // lastLanguage becomes 1.
        if (forceReload || current != lastLanguage) {
            lastLanguage = current
            binding!!.webView.loadUrl("https://www.discover-portal.example/")
        }
    }




}
