/*
 * Runs with a returned member: it always shows a long success toast, then merges the returned
 * description into the held member and saves that member to preferences.
 */
package com.global.live.ui.related

import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.json.account.MemberJson
import com.global.live.utils.MemberUtils
import com.global.live.utils.ToastUtil

internal class RelatedTabFragmentAccountUpdate(private val memberJson: MemberJson?) :
    (MemberJson?) -> Unit {

    override fun invoke(it: MemberJson?) {
        ToastUtil.showLENGTH_LONG(R.string.Success)
        // Both members must be non-null; otherwise only the toast appears and nothing is merged or
        // saved.
        if (memberJson != null && it != null) {
            MemberUtils.updateMemberDesc(memberJson, it)
            AccountManager.getInstance().saveToPreference(memberJson, "RelatedTabFragment")
        }
    }

}
