package unnamed

import java.util.ArrayList

/**
 * 事件过滤
 */
interface EventFilter: EventSink {
    /**
     * 接受请求/键值
     */
    fun accepts(key: RequestKey): Boolean

    /**
     * 调度事件的列表/接受请求
     */
    fun dispatch(key: RequestKey, list: ArrayList<*>)
}
