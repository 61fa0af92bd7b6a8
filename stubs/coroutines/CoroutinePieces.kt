// Stand-ins for kotlinx-coroutines pieces R8 inlined into FavoriteHistoryFragment: CoroutineScope
// (JobScope), Dispatchers.Default holder (DispatcherProvider) and the coroutines shareIn launches
// (AbstractCoroutine / StandaloneCoroutine / LazyStandaloneCoroutine), on the public kotlinx API.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.D_2
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.scheduling.d_2

/** CoroutineScope, with its context under the name the code reads. */
interface JobScope : CoroutineScope {
    fun getScopeContext(): CoroutineContext
}

/** Dispatchers.Default. */
object DispatcherProvider {
    @JvmField
    val defaultDispatcher = d_2()
}

/** AbstractCoroutine<Unit>; start kinds 1-4 are CoroutineStart DEFAULT, LAZY, ATOMIC, UNDISPATCHED. */
abstract class BaseCoroutine(parentContext: CoroutineContext, initParentJob: Boolean, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, initParentJob, active) {

    fun start(kind: Int, receiver: Any?, block: D_2) {
        start(CoroutineStart.values()[kind - 1], this as CoroutineScope, block.block)
    }

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}

/** StandaloneCoroutine (launch). */
class EagerCoroutine(parentContext: CoroutineContext, initParentJob: Boolean, active: Boolean) :
    BaseCoroutine(parentContext, initParentJob, active)

/** LazyStandaloneCoroutine: the block starts when the job is started. */
class LazyStartCoroutine(parentContext: CoroutineContext, private val block: D_2) :
    BaseCoroutine(parentContext, true, false) {
    override fun onStart() {
        block.block.startCoroutine(this, this)
    }
}
