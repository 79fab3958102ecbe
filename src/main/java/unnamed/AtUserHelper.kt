/*
 * Remembers which users were picked for an @-mention while a message is typed, then builds
 * AtUserInfo entries for those users whose display name is still in the final text. Every read and
 * write locks the list, so calls from different threads do not interleave.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.sdk.im.api.IAtOthersHelper
import com.briberex.mimolite.sdk.im.entity.sdk.AtUserInfo
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper

/**
 * 记录输入框中at的用户信息
 */
class AtUserHelper : IAtOthersHelper {

    // 要@的用户名列表
    private val atUserNames = ArrayList<String>()

    /**
     * 添加@的用户
     * @param username
     */
    override fun addAtUser(username: String) {
        synchronized(atUserNames) {
            // Adding the same user twice keeps only one entry.
            if (!atUserNames.contains(username)) {
                atUserNames.add(username)
            }

        }
    }

    override fun cleanToAtUserList() {
        synchronized(atUserNames) {
            atUserNames.clear()
        }
    }

    /**
     * Returns null, not an empty list, when content is empty or when no remembered user is found
     * in it.
     */
    override fun getAtMessageUsernames(content: String, cid: String): List<AtUserInfo>? {
        var usernames: MutableList<AtUserInfo>? = null
        if (TextUtils.isEmpty(content)) {
            return null
        }
        synchronized(atUserNames) {
            for (username in atUserNames) {
                // 字符串包含的才是真正的@username，判断有没有删除掉字符串中的
                var nick = HuanXinWrapper.instance.userManager().getDisplayName(username, cid, null).orEmpty()
                // A blank display name falls back to the raw username, so the text check still has
                // something to match.
                if (nick.isEmpty()) {
                    nick = username
                }
                // This is a plain substring test, so a nick inside a longer word also counts as a
                // match.
                if (content.contains(nick)) {
                    if (usernames == null) {
                        usernames = ArrayList()
                    }
                    usernames.add(AtUserInfo(username, nick))
                }
            }
        }
        return usernames
    }
}
