package tls.platform

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class AndroidSocketAdapter : SocketAdapter {

    /**
     * Requires API 29 or higher, the level that added android.net.ssl.SSLSockets and
     * SSLSocket.getApplicationProtocol, and running on Android.
     */
    override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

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
    override fun configureTlsExtensions(sslSocket: SSLSocket, sniHostname: String?, protocols: List<Protocol>) {
        try {
            // This runs inside the try, so an IllegalArgumentException from it is also rethrown as
            // IOException. sniHostname is never used here.
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // Apply the application protocol list through the socket's parameters
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Android Internal Error, wrap in IOEx
            throw IOException("Android internal error", e)
        }
    }
}
