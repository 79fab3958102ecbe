/*
 * A settings lambda that only sets isExpanded on its SettingsSnapshot receiver.
 */
package com.briberex.mimolite.quotations.repositories

import unnamed.SettingsSnapshot

private val LoadChartJsonSettings: SettingsSnapshot.() -> Unit = {
    isExpanded = true
}
