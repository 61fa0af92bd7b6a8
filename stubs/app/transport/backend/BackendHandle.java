// Stands in for datatransport's TransportBackend (not served): a backend app.transport.scheduler.EventScheduler
// looks up by name (app.tasks.TaskRunnable kind 8).
package app.transport.backend;

public interface BackendHandle {
}
