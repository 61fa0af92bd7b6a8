// Stand-in for kotlinx-coroutines' ChannelFlow (internal) as R8 renamed it: a flow with its own
// context, capacity and overflow; dropOperators() gives the flow without its channel operators.
package flowops

import channels.OverflowMode
import execution.TaskContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.f_2

abstract class ChannelBackedFlow(
    @JvmField val context: TaskContext,
    @JvmField val capacity: Int,
    @JvmField val overflow: OverflowMode
) : f_2 {
    open fun dropOperators(): f_2? = null
}
