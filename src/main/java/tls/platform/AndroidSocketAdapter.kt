package tls.platform

import android.net.ssl.SSLSockets
import android.os.Build
import app.core.SocketChecks
import app.render.ProtocolListUtil
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : SocketAdapter {

    /**
     * Requires API 29 or higher, the level that added android.net.ssl.SSLSockets and
     * SSLSocket.getApplicationProtocol, and ProtocolListUtil reporting availability.
     */
    override fun isSupported(): Boolean = ProtocolListUtil.isAvailable() && Build.VERSION.SDK_INT >= 29

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // A null or empty result both mean no protocol was selected, so callers only ever check
        // for null.
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    @Throws(IOException::class)
    override fun configureTls(sslSocket: SSLSocket, sniHostname: String?, protocols: List<*>) {
        try {
            // This runs inside the try, so an IllegalArgumentException from it is also rethrown as
            // IOException. sniHostname is never used here.
            SocketChecks.prepare(sslSocket)

            // Apply the application protocol list through the socket's parameters
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = ProtocolListUtil.protocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Android Internal Error, wrap in IOEx
            throw IOException("Android internal error", e)
        }
    }
}
