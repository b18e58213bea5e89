/*
 * Keeps a mutable list of backend hosts and rewrites URLs whose parent domain is in that list so
 * they point at successServer. getSuccessUrl drops the first label of the URL's host, looks the
 * rest up in serverList, swaps in successServer and can pass the result through an
 * IWebProxyInfoCallback. getKey maps any http URL's host to one fixed name so the same path gives
 * the same key.
 */
package cn.galbelor.tieba

import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

object ServerConstants {


    @JvmField
    val serverList = CopyOnWriteArrayList(listOf("host-a.example","host-b.example","host-c.example","host-d.example","host-e.example","host-f.example","host-g.example","host-h.example","host-i.example"))

    @JvmField
    var successServer = "host-a.example"

    @JvmField
    var webSocketServer = "host-a.example"

    var isDebug = false

    @JvmField
    var default_server = "host-a.example"

    @Synchronized
    fun addRemoteServerList(remoteList: List<String>) {
        val set = serverList.toHashSet()
        val newList = arrayListOf<String>()
        remoteList.forEach {
            if (!set.contains(it)) {
                set.add(it)
                newList.add(it)
            }
        }
        if (newList.isNotEmpty()) {
            serverList.addAll(1, newList)
        }
    }

    fun getSuccessUrl(url: String?): String {
        return getSuccessUrl(url, null)
    }

    fun getSuccessUrl(url: String?, addProxyParamsCallback: IWebProxyInfoCallback?): String {
        if (url == null) {
            return ""
        }
        return if (url.startsWith("http")) {
            var tempHost = ""
            val index: Int
            val uri = Uri.parse(url)
            val host = uri.host ?: return url
            // Example: host api.host-b.example gives index 4 and tempHost host-b.example; a host
            // with no dot gives index 0, so the whole host is looked up.
            index = host.indexOf(".") + 1
            if (index >= host.length) {
                return url
            }
            tempHost = host.substring(index)
            if (serverList.contains(tempHost)) {
                // replace swaps every occurrence of tempHost in the full URL, not only in the
                // host.
                val newUrl = url.replace(tempHost, successServer)
                addProxyParamsCallback?.buildProxyInfo(newUrl) ?: newUrl
            } else {
                url
            }
        } else {
            url
        }
    }

    interface IWebProxyInfoCallback {
        fun buildProxyInfo(originUrl: String): String
    }

    //将域名转化为标准域名，用于记录key，如果不是http路径，直接返回原始路径
    fun getKey(url: String?): String {
        if (url == null) {
            return ""
        }
        return if (url.startsWith("http")) {
            val uri = Uri.parse(url)
            val host = uri.host ?: default_server
            url.replace(host, "canonical.example")
        } else {
            url
        }
    }


}
