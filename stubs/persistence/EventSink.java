// Stand-in for datatransport's SynchronizationGuard.CriticalSection (datatransport is not served).
package persistence;

public interface EventSink {
    Object execute();
}
