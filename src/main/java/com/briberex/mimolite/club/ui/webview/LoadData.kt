/*
 * Suspends until the view model's load() returns.
 */
package com.briberex.mimolite.club.ui.webview

internal suspend fun DAppFragment.loadData() {
    viewModel.load()
}
