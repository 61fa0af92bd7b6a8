// Stand-ins for the paging pieces R8 inlined into FavoriteHistoryFragment (Pager's PageFetcher and the
// private blocks of CachedPagingDataKt.cachedIn: simpleMapLatest, simpleRunningReduce, map, onStart,
// onCompletion), each handing on to the public paging 3 / kotlinx-coroutines API.
package paging

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.runningReduce

/** Pager's suspend paging-source factory: wraps the plain factory. */
class SourceFactoryBlock(@JvmField val factory: () -> PagingSource<*, *>, completion: Any?)

/** PageFetcher: `flow` is the real Pager's stream of PagingData. */
class PagedFlowBuilder(infra: SourceFactoryBlock, initialKey: Any?, options: com.google.android.gms.internal.measurement.g_2) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val flow: Flow<PagingData<Any>> = Pager(options.config, initialKey, infra.factory as () -> PagingSource<Any, Any>).flow
}

/** The marker cachedIn compares against (unused by the code). */
object CachedFlows {
    @JvmField
    val token = Any()
}

/**
 * cachedIn's simpleMapLatest transform (MulticastedPagingData in the ViewModel scope; that class is
 * paging-internal, so each PagingData is handed on as it is).
 */
class CacheScope(tracker: Any?, @JvmField val scope: CoroutineScope, label: Int) {
    fun transform(value: Any?): Any? = value
}

/** simpleMapLatest's channel block: sends the latest mapped value of the upstream flow. */
class CachedFlowBlock(private val upstream: Flow<Any?>, private val transform: CacheScope, completion: Any?) :
    suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        val channel = scope as SendChannel<Any?>
        upstream.mapLatest { transform.transform(it) }.collect { channel.send(it) }
    }
}

/** simpleRunningReduce's operation: the newer value replaces the older. */
class CatchBlock(arity: Int, completion: Any?) {
    fun reduce(previous: Any?, next: Any?): Any? = next
}

/** simpleRunningReduce's flow block: emits the running reduction of the upstream flow. */
class CatchingFlow(private val upstream: Flow<Any?>, private val operation: CatchBlock, completion: Any?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        upstream.runningReduce { acc, value -> operation.reduce(acc, value) }.collect { collector.emit(it) }
    }
}

/** cachedIn's map step (kind 0: each value as it is). */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : kotlinx.coroutines.flow.f_2 {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { collector.emit(it) }
}

/** cachedIn's onStart block (tracker onStart; there is no tracker, so it does nothing). */
class StartBlock(arity: Int, completion: Any?) {
    suspend fun run(collector: FlowCollector<Any?>) {}
}

/** cachedIn's onCompletion block (tracker onComplete; there is no tracker, so it does nothing). */
class CompletionBlock(kind: Int, tracker: Any?, completion: Any?) {
    suspend fun run(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
