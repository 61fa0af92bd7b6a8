// Stand-in for lifecycle-viewmodel-ktx's CloseableCoroutineScope (the viewModelScope) as R8 renamed
// it: a scope the ViewModel closes (cancels) when it is cleared.
package androidx.lifecycle

import execution.TaskContext
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

class g_2(context: TaskContext) : coroutines.JobScope, Closeable {
    override val coroutineContext: CoroutineContext = context

    override fun getScopeContext(): CoroutineContext = coroutineContext

    override fun close() {
        coroutineContext.cancel()
    }
}
