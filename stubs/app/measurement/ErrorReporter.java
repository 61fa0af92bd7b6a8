// Stands in for Play-services measurement's upload-result receiver (not served).
package app.measurement;

import java.util.Map;

public interface ErrorReporter {
    void report(String networkFamily, int method, Throwable throwable, byte[] requestBody, Map headers);
}
