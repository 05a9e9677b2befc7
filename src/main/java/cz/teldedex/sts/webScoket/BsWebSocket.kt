package cz.teldedex.sts.webScoket

import com.selrevan.socket.GenericSocketEventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Opens a web socket to [url] as soon as it is built and hands every text message to [listener];
 * a failure is reported through onError and ends the socket.
 */
class BsWebSocket(url: String, private val listener: GenericSocketEventListener) : WebSocketListener() {

    private val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), this)

    override fun onMessage(webSocket: WebSocket, text: String) {
        listener.onReceived(text)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        listener.onError(t.message ?: "")
    }

    fun close() {
        socket.close(1000, null)
    }
}
