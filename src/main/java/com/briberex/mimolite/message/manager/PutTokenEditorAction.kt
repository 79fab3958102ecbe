package com.briberex.mimolite.message.manager

import android.content.SharedPreferences

class PutTokenEditorAction(private val token: String, private val expire: Int) :
  Function1<SharedPreferences.Editor, Unit> {
  override fun invoke(it: SharedPreferences.Editor) {
    it.putString("KEY_TOKEN", token)
    // Expiry is stored as an absolute time in seconds.
    it.putLong("KEY_EXPIRE", (System.currentTimeMillis() / 1000L + expire))
  }
}
