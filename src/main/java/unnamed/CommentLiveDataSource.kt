/*
 * Contract for a source that exposes count, title, subtitle and message LiveData, polls for
 * content within a lifecycle coroutine scope, and can stop polling and reset to its initial state.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData

interface CommentLiveDataSource {
    fun isValidKey(key: String): Boolean
    
    fun bindScope(scope: LifecycleCoroutineScope)
    
    fun getCountData(): LiveData<Int?>
    
    /**
     * 适合放到title的数据
     */
    fun getTitleData(): LiveData<String>
    
    /**
     * 适合放到subtitle的数据
     */
    fun getSubtitleData(): LiveData<CharSequence?>

    fun getMessageData(): LiveData<CharSequence?>

    /**
     * 开始请求接口内容
     */
    fun startPolling(scope: LifecycleCoroutineScope, interval: Long? = null)

    /**
     * 停止请求接口内容
     */
    fun stopPolling()

    /**
     * 重置内容[初始状态]
     */
    fun reset()
}
