// Stands in for androidx.paging's internal HintHandler.State as the merged hint holder (TypedDelegate kind 6) builds
// it: the prepend and append hint flows, guarded by one lock.
package d0;

import java.util.concurrent.locks.ReentrantLock;

public final class HintState {
    public Object owner;
    public T_2 prependHints;
    public T_2 appendHints;
    public ReentrantLock lock;
}
