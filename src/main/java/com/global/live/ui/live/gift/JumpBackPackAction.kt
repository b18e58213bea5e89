/*
 * Function object that takes an EmptyJson result and takes no action with it.
 */
package com.global.live.ui.live.gift

import com.global.live.json.EmptyJson

internal object JumpBackPackAction : (EmptyJson) -> Unit {
    override fun invoke(t: EmptyJson) {

    }
}
