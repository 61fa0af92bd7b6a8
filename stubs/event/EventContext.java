// Stand-in for datatransport's TransportContext (datatransport is not served): the backend an event
// is sent to.
package event;

public class EventContext {
}
