/*
 * Wraps a nullable, mutable list of RedPacketJson entries.
 */
package com.global.live.ui.live.net.json

data class RedPacketListJson(var list: java.util.ArrayList<RedPacketJson>?) {

}
