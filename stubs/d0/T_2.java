// Stands in for androidx.paging's internal HintHandler.HintFlow: b = the flow of viewport hints, which replays the
// latest hint to each new collector (emit hints with state.tryEmit).
package d0;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class T_2 {
    public final MutableSharedFlow<Object> state = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    public final O_2 b = new O_2(state);
}
