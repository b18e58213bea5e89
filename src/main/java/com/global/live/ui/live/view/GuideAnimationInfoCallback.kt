package com.global.live.ui.live.view

import com.global.live.json.EmptyJson

// The guide animation info response carries nothing to handle.
internal object GuideAnimationInfoCallback : (EmptyJson?) -> Unit {
    /**
     * Null and non-null responses alike are ignored; nothing changes.
     */
    override fun invoke(json: EmptyJson?) {

    }

}
