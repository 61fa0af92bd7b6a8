// Stand-in for kotlinx-coroutines' SharingConfig (private to shareIn) as R8 renamed it: the upstream
// flow to share, with its buffer, overflow and context.
package holders

class SharingConfig(
    @JvmField val bufferCapacity: Int,
    @JvmField val context: Any?,
    @JvmField val overflow: Any?,
    @JvmField val upstream: Any?
)
