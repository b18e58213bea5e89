/*
 * Holds nullable HighRichUserJson data and a mutable isConsume flag (default false).
 */
package com.global.live.event

import com.global.base.json.recharge.HighRichUserJson

class HighRichUserEvent(val data: HighRichUserJson?, var isConsume: Boolean = false) {
}
