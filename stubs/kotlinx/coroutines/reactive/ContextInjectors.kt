// Stand-in for kotlinx-coroutines-reactive's ContextInjector service list (internal), as R8 renamed
// it: no injectors are installed.
package kotlinx.coroutines.reactive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import org.reactivestreams.Subscriber

/** ContextInjector. */
interface a_2 {
    fun injectCoroutineContext(subscriber: Subscriber<*>, coroutineContext: CoroutineContext)
}

/** The loaded ContextInjectors (`a`). */
object j_2 {
    @JvmField
    val a: Array<a_2> = emptyArray()
}

/** PublisherAsFlow(publisher, context, capacity, onBufferOverflow): the real asFlow(), buffered. */
class i_2(
    publisher: org.reactivestreams.Publisher<*>,
    context: CoroutineContext,
    capacity: Int,
    overflow: channels.OverflowMode
) : kotlinx.coroutines.flow.f_2 {
    @Suppress("UNCHECKED_CAST")
    private val flow = (publisher as org.reactivestreams.Publisher<Any>).asFlow().buffer(capacity, overflow.real).flowOn(context)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = flow.collect(collector)
}
