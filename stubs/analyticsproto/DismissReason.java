// Stand-in for Firebase in-app messaging display's DismissReason enum (not served).
package analyticsproto;

public enum DismissReason {
    UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
}
