/*
 * Supplies the target views that the PK task icons fly toward.
 */
package com.global.live.ui.live.view

import android.view.View

interface PkFlyTargetProvider {
    fun getVipMicView(mid: Long): View?
    val vipMicLeft: View?
    val vipMicRight: View?
}
