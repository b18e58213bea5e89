/*
 * Carries the non-null RechargeCoinsJson of a completed top-up.
 */
package com.global.live.event

import com.global.base.json.live.RechargeCoinsJson

class TopUpCompleteEvent(val data: RechargeCoinsJson) {
}
