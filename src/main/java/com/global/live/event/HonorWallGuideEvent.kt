/*
 * Carries a non-null HonorWallGuideJson payload with no other fields.
 */
package com.global.live.event

import com.global.base.json.HonorWallGuideJson

class HonorWallGuideEvent(val data: HonorWallGuideJson) {
}
