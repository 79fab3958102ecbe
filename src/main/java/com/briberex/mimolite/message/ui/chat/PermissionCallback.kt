package com.briberex.mimolite.message.ui.chat

import unnamed.Logger2

/** The microphone permission asked for before voice input: once granted, voice input starts. */
class PermissionCallback(private val fragment: BottomInputFragment, private val kind: Int) : unnamed.PermissionCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (allGranted) fragment.startVoiceInput() else Logger2.warn("BottomInputFragment", "record audio denied $deniedList")
    }
}
