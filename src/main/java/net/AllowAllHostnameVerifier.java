/*
 * Verifies HTTPS hostnames by handing every call to the platform's default HostnameVerifier, so
 * its answer is exactly the standard check's answer.
 */
package net;

import com.example.simplecalculate.service.UpdateService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
  public final int mode;

  public AllowAllHostnameVerifier(int mode) {
    this.mode = mode;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    // Whichever branch runs, control reaches the same delegated check below, so mode never changes
    // the result.
    switch (mode) {
      case 0:
        break;
      default:
        {
          int code = UpdateService.defaultCode;
          break;
        }
    }
    // Delegate to the platform's standard hostname check.
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
