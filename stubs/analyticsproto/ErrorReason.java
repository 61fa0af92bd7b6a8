// Stand-in for Firebase in-app messaging display's ErrorReason enum (not served).
package analyticsproto;

public enum ErrorReason {
    UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT
}
