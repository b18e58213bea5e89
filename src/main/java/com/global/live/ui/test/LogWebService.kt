package com.global.live.ui.test

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Serves the log text shown on a test screen over plain HTTP on port 8853, so that a computer on
 * the same Wi-Fi can read it; the path /stringify gives it as indented JSON when it is JSON.
 * start replaces the text of a running server; stop closes it.
 */
object LogWebService {
    private const val PORT = 8853

    @Volatile
    private var text: String = ""
    private var server: ServerSocket? = null

    @Synchronized
    fun start(context: Context, details: String?) {
        text = details ?: ""
        if (server != null) return
        val socket = try {
            ServerSocket(PORT)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        server = socket
        thread(name = "LogWebService", isDaemon = true) {
            while (!socket.isClosed) {
                try {
                    socket.accept().use { answer(it) }
                } catch (e: Exception) {
                    if (!socket.isClosed) e.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    fun stop(context: Context) {
        try {
            server?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        server = null
    }

    private fun answer(client: Socket) {
        val requestLine = BufferedReader(InputStreamReader(client.getInputStream())).readLine() ?: return
        val path = requestLine.split(" ").getOrNull(1) ?: "/"
        val body = (if (path.startsWith("/stringify")) stringify(text) else text).toByteArray(Charsets.UTF_8)
        val out = client.getOutputStream()
        out.write(
            ("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\n" +
                "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.UTF_8)
        )
        out.write(body)
        out.flush()
    }

    private fun stringify(s: String): String = try {
        val t = s.trim()
        if (t.startsWith("[")) JSONArray(t).toString(2) else JSONObject(t).toString(2)
    } catch (e: Exception) {
        s
    }
}
