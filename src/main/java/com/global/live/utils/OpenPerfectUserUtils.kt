package com.global.live.utils

import com.global.live.accont.AccountManager

/**
 * The profile-completion step: whether the signed-in user's profile has both photos and tags,
 * and the colours that the profile's tag chips take in turn (text on a light fill of its hue).
 */
object OpenPerfectUserUtils {

    /** Text colours of the tag chips, one per chip in turn. */
    @JvmField
    val tagTextTColcor = intArrayOf(
        0xFFE0457B.toInt(), 0xFF3D7BE0.toInt(), 0xFF2E9E6B.toInt(), 0xFFD9822B.toInt(), 0xFF8A55D6.toInt()
    )

    /** Fill colours of the tag chips, matching tagTextTColcor by index. */
    @JvmField
    val tagTextBgColcor = intArrayOf(
        0xFFFDE6EE.toInt(), 0xFFE5EEFC.toInt(), 0xFFE2F5EC.toInt(), 0xFFFCEFDF.toInt(), 0xFFEFE6FA.toInt()
    )

    /** True when the signed-in user has at least one profile photo and one tag. */
    @JvmStatic
    fun isHavePhotoAndTag(): Boolean {
        val user = AccountManager.getInstance().getUserInfo() ?: return false
        return !user.arty_photos.isNullOrEmpty() && !user.tags.isNullOrEmpty()
    }
}
