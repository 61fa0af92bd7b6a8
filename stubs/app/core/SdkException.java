// Stand-in for the AMap core SDK's checked exception (AMap is not served).
package app.core;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
