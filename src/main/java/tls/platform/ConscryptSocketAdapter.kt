package tls.platform

import app.render.ProtocolListUtil
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import tls.platform.compat.ApiLevel
import tls.platform.flags.ConscryptFlags

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = ConscryptFlags.isAvailable

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Sockets that are not Conscrypt sockets return null rather than failing.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun configureTls(sslSocket: SSLSocket, sniHostname: String?, protocols: List<*>) {
        // Only Conscrypt sockets are changed. Session tickets are turned on before the protocol
        // list is set, and sniHostname is never used.
        if (matchesSocket(sslSocket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(sslSocket, true)

            Conscrypt.setApplicationProtocols(sslSocket, ProtocolListUtil.protocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        @Suppress("unused")
        val minApiLevel = ApiLevel(28, 0)
    }
}
