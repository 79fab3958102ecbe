package unnamed

import android.content.Intent

/**
 * 聊天启动参数封装类
 */
class ChatLaunchParams(
    val chatType: ChatType,
    val intent: Intent?,
    val requestCode: Int
)
