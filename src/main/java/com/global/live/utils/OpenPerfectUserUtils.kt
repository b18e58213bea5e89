package com.global.live.utils

import android.app.Activity
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.background.AppInstances
import com.global.live.json.account.MemberJson
import com.global.live.ui.user.EditInfoActivity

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

    /**
     * The entrance [from] (5 own profile, 7 date-list card) asks to start a match: with photos and
     * tags in place [callback] gets 1; otherwise the profile editor opens for more photos and
     * [callback] gets 0 with the reason.
     */
    @JvmStatic
    fun open(activity: Activity, from: Int, callback: (Int, String) -> Unit) {
        if (isHavePhotoAndTag()) {
            callback(1, "")
        } else {
            EditInfoActivity.open(activity, true)
            callback(0, "no_photo_or_tag")
        }
    }

    /**
     * The same as [open], but only on the first call for the signed-in user (an old user's first
     * visit); later calls do nothing.
     */
    @JvmStatic
    fun oldUserfirstOpen(activity: Activity, callback: (Int, String) -> Unit) {
        val mid = AccountManager.getInstance().getUserInfo()?.id ?: return
        val key = "key_perfect_user_first_open_$mid"
        val preference = AppInstances.getCommonPreference()
        if (preference.getBoolean(key, false)) {
            return
        }
        preference.edit().putBoolean(key, true).apply()
        open(activity, 0, callback)
    }

    /**
     * The date page's match entrance: with no match left it only toasts; without photos and tags
     * the profile editor opens; else [callback] gets the event label and the signed-in user.
     */
    @JvmStatic
    fun openMatchDate(activity: Activity, remainCnt: Int, callback: (String, MemberJson?) -> Unit) {
        if (remainCnt <= 0) {
            ToastUtil.showLENGTH_SHORT(R.string.No_remaining_times)
        } else if (!isHavePhotoAndTag()) {
            EditInfoActivity.open(activity, true)
        } else {
            callback("entrance_match", AccountManager.getInstance().getUserInfo())
        }
    }
}
