/*
 * Pairs a received flag and coin count with a nullable recipient list.
 */
package com.global.live.ui.live.net.json

data class RedPacketResultJson(var has_recv: Boolean, var recv_coins: Int, var list: java.util.ArrayList<RedPacketMemberJson>?) {

}
