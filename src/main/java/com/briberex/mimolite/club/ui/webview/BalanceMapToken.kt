/*
 * Captures Map<String, RnBalance> as a full generic type for Gson deserialization.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.club.model.RnBalance
import com.google.gson.reflect.TypeToken

class BalanceMapToken: TypeToken<Map<String, RnBalance>>()
