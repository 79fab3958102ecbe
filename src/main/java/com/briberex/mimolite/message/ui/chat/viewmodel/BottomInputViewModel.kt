package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.sdk.im.api.IAtOthersHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AtMentionEvent
import unnamed.AtUserHelper
import unnamed.MarkerVariant
import java.util.Timer
import java.util.TimerTask

class BottomInputViewModel : BaseViewModel() {

    /** The users @-mentioned in the text being typed; sent with the message. */
    val atOthersHelper: IAtOthersHelper = AtUserHelper()

    /** The voice overlay's state: FourthVariant shows it, First removes it, Second/Third update it. */
    val voiceOverlayState = MutableLiveData<MarkerVariant>()

    /** Seconds recorded so far, posted by the recording timer. */
    val elapsedSeconds = MutableLiveData<Long>()

    var timer: Timer? = null
    var timerTask: TimerTask? = null

    /** Stops the recording timer; [removeOverlay] also takes the voice overlay off the screen. */
    fun stopRecordTimer(removeOverlay: Boolean) {
        timerTask?.cancel()
        timerTask = null
        if (removeOverlay) voiceOverlayState.value = MarkerVariant.FirstVariant
    }

    /** The recording reached its time limit: the timer stops ticking (the 60 s tick already went out). */
    fun onTimeLimitReached(stop: Boolean) {
        if (stop) timerTask?.cancel()
    }

    fun atOther(destinationUserId: String, autoAddAtSymbol: Boolean, groupId: String) {
        viewModelScope.launch {
            // The nickname lookup runs on m11.b, and the event is sent after it returns.
            var name = withContext(Dispatchers.IO) {
                userManager.getLatestNickName(destinationUserId, groupId, null).orEmpty()
            }
            // An empty nickname sends no mention event, so no mention is inserted.
            if (name.isNotEmpty()) {
                sendEvent(AtMentionEvent(destinationUserId, name, autoAddAtSymbol))
            }
        }
    }
}
