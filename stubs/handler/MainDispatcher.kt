// Stand-in for kotlinx-coroutines-android's HandlerContext (the main dispatcher) as R8 renamed it:
// `immediate` is Dispatchers.Main.immediate.
package handler

import kotlinx.coroutines.MainCoroutineDispatcher

class MainDispatcher(main: MainCoroutineDispatcher) {
    @JvmField
    val immediate: MainCoroutineDispatcher = main.immediate
}
