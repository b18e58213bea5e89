/*
 * Pairs a nullable footer tab with a flag for showing it.
 */
package com.global.live.event

import com.global.base.json.live.FooterTabJson

class HomeTabPointEvent(val data: FooterTabJson?, val isShow: Boolean) {
}
