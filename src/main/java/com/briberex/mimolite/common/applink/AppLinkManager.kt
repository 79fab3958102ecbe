/*
 * Routes app-link URLs to the first matching strategy among the object subclasses of the sealed
 * AppLinkStrategy, which are found by reflection once, on the first handle call. handle returns
 * false for a null or unmatched URL; otherwise it delegates and returns true. The companion holds
 * a lazily created shared instance and a diagnostic that prints parsed URL parts.
 */
package com.briberex.mimolite.common.applink

import android.content.Context
import java.net.URL
import unnamed.AppContextHolder
import unnamed.AppLinkHandler
import unnamed.Catching
import unnamed.Logger2
import unnamed.parseQueryParams

class AppLinkManager : AppLinkHandler {

    // Every object declared as a sealed subclass of AppLinkStrategy
    private val strategies: Lazy<List<AppLinkStrategy>> = lazy {
        // objectInstance is null for subclasses that are classes rather than objects, so
        // mapNotNull keeps only the singleton strategies.
        AppLinkStrategy::class.sealedSubclasses
            .mapNotNull { it.objectInstance }
    }

    companion object {
        val instance = lazy {
            AppLinkManager()
        }

        fun logTestUrlParts() {
            // Returns early in release builds, so nothing is printed there.
            if (AppContextHolder.isRelease()) return
            val url = "https://h5-test.app.example/pages/point-reward/#reward?time="
            val map = url.parseQueryParams()
            val url2 = Catching.tryOrNull {
                URL(url)
            } as URL
            println("testMain ref=${url2.ref}")
            println("testMain host=${url2.host}")
            println("testMain protocol=${url2.protocol}")
            println("testMain path=${url2.path}")

            println("testMain map=$map")
        }
    }

    override fun handle(context: Context, url: String?): Boolean {
        Logger2.log("AppLinkManager", "handle $url")
        if (url == null) {
            return false
        }
        // find takes the first match in subclass order, so when several strategies match a URL
        // only one handles it.
        val handler = strategies.value.find { it.matches(url) } ?: run {
            Logger2.log("AppLinkManager", "discard $url")
            return false
        }
        handler.handle(context, url)
        return true
    }
}
