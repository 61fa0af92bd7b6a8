// Stand-in for an unidentified listener type of the stream part of app.util.AppUtils
// (addListener/removeListener, abstract there; no implementation in the app).
package stream;

public interface StreamListener {
}
