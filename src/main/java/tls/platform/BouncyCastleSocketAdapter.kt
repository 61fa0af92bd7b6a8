/*
 * Lets OkHttp's platform code set and read ALPN on sockets from the BouncyCastle JSSE provider.
 * matchesSocket accepts only BCSSLSocket. configureTlsExtensions reads the socket's parameters,
 * sets the protocol names and writes them back, and leaves other sockets untouched.
 * getSelectedProtocol turns an empty negotiated protocol into null.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Casts without checking, so callers must pass only sockets that matchesSocket accepts, or
        // a ClassCastException follows.
        return (sslSocket as BCSSLSocket).applicationProtocol?.ifEmpty { null }
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, sniHostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val sslParameters = bcSocket.parameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            bcSocket.parameters = sslParameters
        }
    }

    companion object {
        @Suppress("unused")
        val minApiLevel = Pair(26, 0)
    }
}
