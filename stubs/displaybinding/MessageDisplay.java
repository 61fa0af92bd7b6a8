// Stand-in for Firebase in-app messaging's DisplayCallbacksImpl (not served): the message shown and its
// impression logger.
package displaybinding;

public class MessageDisplay {
    public Object impressionLogger;
    public Object message;
}
