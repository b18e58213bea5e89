/*
 * Base for home tab fragments; subclasses supply a HomeTabType, and hosts may set alpha and config
 * callbacks.
 */
package com.global.base.home.hometabv3

import com.global.live.base.BaseFragment

abstract class HomeTabV3BaseFragment : BaseFragment(){

    abstract val tabType: HomeTabType
    var headViewAlpha: Float = 1f

    var onAppbarAlphaChangeCallback: ((Float) -> Unit)? = null


    var onConfigRequestCallback: ((Boolean) -> Unit)? = null
}
