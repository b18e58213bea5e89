/*
 * Returns 235 dp converted to pixels as a Float, computed on each call.
 */
package com.global.live.ui.related

import com.global.live.utils.UIUtils

internal object RelatedTabFragmentDpf235 : () -> Float {

    override fun invoke(): Float = UIUtils.dpToPxF(235f)

}
