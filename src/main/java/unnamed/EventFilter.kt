package unnamed

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 事件过滤
 */
interface EventFilter: EventSink {
    /**
     * 接受请求/键值
     */
    fun accepts(key: FqName): Boolean

    /**
     * 调度事件的列表/接受请求
     */
    fun dispatch(key: FqName, list: ArrayList<*>)
}
