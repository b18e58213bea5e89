/*
 * Carries the nullable PkCoinBoostJson for the card being closed.
 */
package com.global.live.event

import com.global.base.json.live.PkCoinBoostJson

class PkSpecialCardCloseEvent(val data: PkCoinBoostJson?) {
}
