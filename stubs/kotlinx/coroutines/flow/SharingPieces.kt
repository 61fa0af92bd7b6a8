// Stand-ins for the kotlinx-coroutines 1.7.3 flow internals R8 inlined into FavoriteHistoryFragment
// (shareIn's launchSharing, MutableSharedFlow/ReadonlySharedFlow, SharingStarted, onStart/onCompletion
// flows), under the shrunk names the code uses, handing on to the public kotlinx API.
package kotlinx.coroutines.flow

import channels.OverflowMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.t_2

/** Flow, as the shrunk code names it. */
interface f_2 : Flow<Any?>

/** SharingStarted. */
class V_2(@JvmField val started: SharingStarted) : SharingStarted by started

/** SharingStarted.Eagerly (a) and SharingStarted.Lazily (b). */
object T_2 {
    @JvmField
    val a = V_2(SharingStarted.Eagerly)
    @JvmField
    val b = V_2(SharingStarted.Lazily)
}

/** MutableSharedFlow. */
class O_2(@JvmField val shared: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by shared

/** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) and the NO_VALUE marker. */
object P_2 {
    @JvmField
    val a = t_2("NO_VALUE")

    @JvmStatic
    fun a(replay: Int, extraBufferCapacity: Int, overflow: OverflowMode): O_2 =
        O_2(MutableSharedFlow(replay, extraBufferCapacity, overflow.real))
}

/** asSharedFlow(): the read-only view of a MutableSharedFlow. */
class J_2(shared: O_2) : SharedFlow<Any?> by shared.asSharedFlow()

/** onStart: runs the start block, then the upstream flow. */
class q_2(private val block: paging.StartBlock, private val upstream: Flow<Any?>) : f_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.onStart { block.run(this) }.collect(collector)
}

/** onCompletion: runs the completion block after the upstream flow ends, with its cause. */
class o_2(private val upstream: Flow<Any?>, private val block: paging.CompletionBlock) : f_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.onCompletion { cause -> block.run(this, cause) }.collect(collector)
}

/** shareIn's launchSharing block: collects the upstream flow into the shared flow as `started` says. */
class D_2(
    @JvmField val started: V_2,
    @JvmField val upstream: Flow<Any?>,
    @JvmField val shared: O_2,
    @JvmField val initialValue: t_2?,
    completion: Any?
) {
    val block: suspend CoroutineScope.() -> Unit = {
        when {
            started.started === SharingStarted.Eagerly -> upstream.collect(shared)
            started.started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest {
                when (it) {
                    SharingCommand.START -> upstream.collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.resetReplayCache()
                }
            }
        }
    }
}
