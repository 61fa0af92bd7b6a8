/*
 * Lets OkHttp's platform code configure and query ALPN on Conscrypt sockets. getSelectedProtocol
 * and configureTlsExtensions both check matchesSocket first. As a result, a socket from another
 * provider gets null or is left unchanged instead of raising. Configuration turns on session
 * tickets before it sets the protocol names built from protocols.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            // The result is passed through as is, so an empty string is not mapped to null here.
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, sniHostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(sslSocket, true)

            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        @Suppress("unused")
        val minApiLevel = Pair(28, 0)
    }
}
