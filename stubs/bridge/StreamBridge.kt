// Stand-in for the kotlinx-coroutines-rx3 / coroutine-context helpers R8 merged into one class for the
// favourites list: Flow.asFlowable() and CoroutineContext.plus().
package bridge

import execution.TaskContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import streams.EventStream

object StreamBridge {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun asStream(flow: Flow<*>): EventStream = EventStream((flow as Flow<Any>).asFlowable())

    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): TaskContext = TaskContext(first + second)
}
