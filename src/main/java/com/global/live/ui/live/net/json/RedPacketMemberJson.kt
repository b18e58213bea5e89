/*
 * Holds one recipient entry: id, name, avatars, receive time, coins and best flag.
 */
package com.global.live.ui.live.net.json

import com.global.live.api.push.URLStruct

data class RedPacketMemberJson(var id: Long, var name: String?, var avatar_urls: URLStruct?, var recv_time: Long, var recv_coins: Int, var is_best: Boolean) {

}
