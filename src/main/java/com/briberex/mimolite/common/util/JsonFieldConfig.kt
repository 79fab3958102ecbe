/*
 * Used as a function, it sets isExpanded to true on the SettingsSnapshot it is given.
 */
package com.briberex.mimolite.common.util

import unnamed.SettingsSnapshot

object JsonFieldConfig : (SettingsSnapshot) -> Unit {
    override fun invoke(json: SettingsSnapshot) {
        json.isExpanded = true
    }
}
