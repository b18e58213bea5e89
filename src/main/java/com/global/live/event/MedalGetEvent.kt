/*
 * Carries the non-null MedalJson of the medal that was obtained.
 */
package com.global.live.event

import com.global.base.json.account.MedalJson

class MedalGetEvent(val medalJson: MedalJson) {
}
