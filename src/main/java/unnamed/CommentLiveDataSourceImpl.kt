package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The chat page's title data before a chat kind's own source is known: the values it keeps, and
 * the source's answers once one is set ([source]).
 */
class CommentLiveDataSourceImpl : CommentLiveDataSource {
    var source: CommentLiveDataSource? = null
    private val count = MutableLiveData<Int?>()
    private val title = MutableLiveData<String>()
    private val subtitle = MutableLiveData<CharSequence?>()
    private val message = MutableLiveData<CharSequence?>()

    override fun isValidKey(key: String): Boolean = source?.isValidKey(key) ?: false
    override fun bindScope(scope: LifecycleCoroutineScope) { source?.bindScope(scope) }
    override fun getCountData(): LiveData<Int?> = source?.getCountData() ?: count
    override fun getTitleData(): LiveData<String> = source?.getTitleData() ?: title
    override fun getSubtitleData(): LiveData<CharSequence?> = source?.getSubtitleData() ?: subtitle
    override fun getMessageData(): LiveData<CharSequence?> = source?.getMessageData() ?: message
    override fun startPolling(scope: LifecycleCoroutineScope, interval: Long?) { source?.startPolling(scope, interval) }
    override fun stopPolling() { source?.stopPolling() }
    override fun reset() { source?.reset() }
}
