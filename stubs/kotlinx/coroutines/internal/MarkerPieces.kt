// Stand-ins for kotlinx-coroutines internals R8 renamed (internal.Symbol and MainDispatcherLoader),
// used by FavoriteHistoryFragment.
package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers

/** internal.Symbol: a named marker value. */
class t_2(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}

/** MainDispatcherLoader: `a` is the main dispatcher. */
object n_2 {
    @JvmField
    val a: Any = handler.MainDispatcher(Dispatchers.Main)
}
