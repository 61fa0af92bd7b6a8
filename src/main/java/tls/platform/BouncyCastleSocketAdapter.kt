package tls.platform

import app.render.ProtocolListUtil
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import tls.platform.compat.ApiLevel
import tls.platform.flags.BouncyCastleFlags

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast expects a socket that matchesSocket accepted. A null or empty protocol both
        // come back as null.
        return (sslSocket as BCSSLSocket).applicationProtocol?.ifEmpty { null }
    }

    override fun isSupported(): Boolean {
        return BouncyCastleFlags.isAvailable
    }

    override fun configureTls(sslSocket: SSLSocket, sniHostname: String?, protocols: List<*>) {
        // Sockets of any other type are left unchanged. sniHostname is never used.
        if (matchesSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val sslParameters = bcSocket.parameters
            sslParameters.applicationProtocols = ProtocolListUtil.protocolNames(protocols).toTypedArray()
            bcSocket.parameters = sslParameters
        }
    }

    companion object {
        @Suppress("unused")
        val minApiLevel = ApiLevel(26, 0)
    }
}
