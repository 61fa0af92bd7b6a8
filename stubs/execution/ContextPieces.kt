// Stand-ins for kotlin.coroutines context types as R8 renamed them: a CoroutineContext (TaskContext),
// EmptyCoroutineContext (EmptyTaskContext) and ContinuationInterceptor.Key (InterceptorKey).
package execution

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class TaskContext(@JvmField val context: CoroutineContext) : CoroutineContext by context

class EmptyTaskContext private constructor() : TaskContext(EmptyCoroutineContext) {
    companion object {
        @JvmField
        val instance = EmptyTaskContext()
    }
}

object InterceptorKey {
    @JvmField
    val key: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}
