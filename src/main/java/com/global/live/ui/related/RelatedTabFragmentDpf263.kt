/*
 * Returns 263 dp converted to pixels as a Float, computed on each call.
 */
package com.global.live.ui.related

import com.global.live.utils.UIUtils

internal object RelatedTabFragmentDpf263 : () -> Float {

    override fun invoke(): Float = UIUtils.dpToPxF(263f)

}
