/*
 * Checks X.509 certificate chains by delegating both client and server checks to the platform's
 * default trust manager. A new TrustManagerFactory lookup runs on every check call, and any lookup
 * failure surfaces as a CertificateException.
 */
package net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class AllowAllTrustManager implements X509TrustManager {
  public final int mode;

  public AllowAllTrustManager(int mode) {
    this.mode = mode;
  }

  // Looks up the platform's default trust manager, backed by the system trust store.
  private static X509TrustManager platformTrustManager() throws CertificateException {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore tells the factory to load its default trust material.
      factory.init((KeyStore) null);
      // The first X509TrustManager the factory returns is used, and trust managers of other types
      // are skipped.
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      // Wrapping keeps the exception within the CertificateException type that the check methods
      // declare.
      throw new CertificateException(e);
    }
    throw new CertificateException("No X509TrustManager available");
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    platformTrustManager().checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    platformTrustManager().checkServerTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // Both branches return a new empty array, so mode has no effect on the accepted issuers.
    switch (mode) {
      case 0:
        return new X509Certificate[0];
      default:
        return new X509Certificate[0];
    }
  }
}
