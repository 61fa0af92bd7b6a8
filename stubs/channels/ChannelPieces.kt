// Stand-ins for kotlinx-coroutines' BufferOverflow and Channel default capacity as R8 renamed them.
package channels

import kotlinx.coroutines.channels.BufferOverflow

/** BufferOverflow. */
enum class OverflowMode(@JvmField val real: BufferOverflow) {
    SUSPEND(BufferOverflow.SUSPEND),
    DROP_OLDEST(BufferOverflow.DROP_OLDEST),
    DROP_LATEST(BufferOverflow.DROP_LATEST)
}

/** Channel.CHANNEL_DEFAULT_CAPACITY (the kotlinx.coroutines.channels.defaultBuffer default). */
object ChannelSettings {
    @JvmField
    val defaultBufferSize: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
}
